/*
 * Looks up loggers in whichever registry LoggerHolder.logger holds at call time.
 */
package app.log

object Logs {
    fun loggerFor(tag: String) = LoggerHolder.logger.getLogger(tag)
}
