package client

/**
 * Equality, hashing and the string form all go through result alone.
 */
class Full2(private val result: OrderPreviewListPart) :
    ContentPartsResult() {

    init {
        // Calls getModel once at construction, discarding the value.
        result.getModel()
    }

    override fun getResult() = result

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is Full2 && getResult() == other.getResult()
    }

    override fun hashCode(): Int = getResult().hashCode()

    override fun toString(): String = "Full(result=" + getResult() + ")"
}
