/*
 * Prints debug and info lines to stdout prefixed by the tag; errors go to stderr untagged.
 */
package app.log

internal class TagLogger(private val tag: String) : Logger {
    override fun debug(f: () -> String) {
        println("$tag: ${f()}")
    }

    override fun error(e: Throwable) {
        e.printStackTrace(System.err)
    }

    override fun info(f: () -> String) {
        println("$tag: ${f()}")
    }
}
