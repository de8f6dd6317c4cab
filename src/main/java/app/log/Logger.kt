/*
 * Logging contract whose debug and info take lambdas, leaving message building to the
 * implementation.
 */
package app.log

interface Logger {
    fun debug(f: () -> String)
    fun error(e: Throwable)
    fun info(f: () -> String)
}
