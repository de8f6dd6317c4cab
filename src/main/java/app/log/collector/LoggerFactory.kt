/*
 * Contract for obtaining a Logger for a given tag.
 */
package app.log.collector

import app.log.Logger

interface LoggerFactory {
    fun createLogger(tag: String): Logger
}
