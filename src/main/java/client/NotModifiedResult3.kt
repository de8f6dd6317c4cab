/*
 * Board result for the not-modified case, wrapping an EmptyResultParser.
 */
package client

class NotModifiedResult3(
    override val result: EmptyResultParser,
) : BoardResult() {
    init {
        // Reads model during construction, so any exception its getter throws is raised here.
        result.model
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality depends only on the wrapped result.
        return other is NotModifiedResult3 && result == other.result
    }

    override fun hashCode() = result.hashCode()

    override fun toString() = "NotModified(result=$result)"
}
