/*
 * Fallback factory that builds a new TagLogger on every call, caching nothing.
 */
package app.log

import app.log.collector.LoggerFactory

object DefaultLoggerFactory : LoggerFactory {
    override fun createLogger(tag: String): Logger = TagLogger(tag)
}
