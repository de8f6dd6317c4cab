/*
 * Wraps an EmptyResultParser as a ResultHolder2, reading its model at construction, and compares,
 * hashes and prints by that result alone.
 */
package client

class NotModified5(override val result: EmptyResultParser) :
    ResultHolder2() {

    init {
        result.model
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is NotModified5 && result == other.result
    }

    override fun hashCode(): Int = result.hashCode()

    override fun toString(): String = "NotModified(result=" + result + ")"
}
