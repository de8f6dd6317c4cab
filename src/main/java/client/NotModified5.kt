package client

/**
 * Equality, hashing and the string form all go through result alone.
 */
class NotModified5(private val result: EmptyResultParser) :
    ResultHolder2() {

    init {
        // Calls getModel once at construction, discarding the value.
        result.getModel()
    }

    override fun getResult() = result

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is NotModified5 && getResult() == other.getResult()
    }

    override fun hashCode(): Int = getResult().hashCode()

    override fun toString(): String = "NotModified(result=" + getResult() + ")"
}
