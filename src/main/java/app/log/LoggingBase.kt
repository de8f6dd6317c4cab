/*
 * Gives each subclass a logger tagged by its runtime class, or null if disabled.
 */
package app.log

abstract class LoggingBase(createLogger: Boolean = true) {
    val logger = if (createLogger) Logs.loggerFor(LoggerHolder.tagOf(this::class)) else null
}
