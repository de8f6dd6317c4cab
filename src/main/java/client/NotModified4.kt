/*
 * ApiResult wrapping an EmptyResultParser, which is validated as soon as an instance is
 * constructed.
 */
package client

data class NotModified4(override val result: EmptyResultParser) : ApiResult() {

    init {
        result.validate()
    }

    override fun toString() = "NotModified(result=$result)"
}
