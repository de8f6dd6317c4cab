/*
 * Makes AndroidLogger the logger for every tag the log collector asks for.
 */
package ru.syneren.eshop

import app.log.Logger

object LoggerFactory: app.log.collector.LoggerFactory {
    override fun createLogger(tag: String): Logger {
        return AndroidLogger(tag)
    }
}
