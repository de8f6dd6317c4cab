package client

data class NotModifiedResult2(
    override val result: EmptyResultParser
) : PdResult() {
    /**
     * Validation runs at construction, so whatever validate rejects fails here.
     */
    init {
        result.validate()
    }

    override fun toString(): String = "NotModified(result=$result)"
}
