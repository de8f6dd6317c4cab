/*
 * Wraps an empty result and calls its handleIfError as soon as it is constructed.
 */
package client

data class NotModifiedResult(override val result: EmptyResultParser) : ResultBase2() {
    init {
        result.handleIfError()
    }
}
