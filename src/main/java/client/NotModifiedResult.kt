package client

data class NotModified(override val result: EmptyResultParser) : GeneratedResultBase2() {
    /**
     * handleIfError runs on the result as soon as this is constructed.
     */
    init {
        result.handleIfError()
    }
}
