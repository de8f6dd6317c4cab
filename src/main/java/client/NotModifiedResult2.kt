/*
 * Not-modified ProductResult wrapping an EmptyResultParser, and it reads result.model when it is
 * built.
 */
package client

data class NotModifiedResult2(
    override val result: EmptyResultParser
) : ProductResult() {
    init {
        result.model
    }

    override fun toString(): String = "NotModified(result=$result)"
}
