/*
 * Wraps an OrderPreviewListPart as a ContentPartsResult, reading its model at construction, and
 * compares, hashes and prints by that part alone.
 */
package client

class Full2(override val result: OrderPreviewListPart) :
    ContentPartsResult() {

    init {
        result.model
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is Full2 && result == other.result
    }

    override fun hashCode(): Int = result.hashCode()

    override fun toString(): String = "Full(result=" + result + ")"
}
