/*
 * Not-modified NeResult wrapping an EmptyResultParser, and it reads result.model when it is built.
 */
package client

data class NotModifiedFailure(
    override val result: EmptyResultParser
) : NeResult() {
    init {
        result.model
    }

    override fun toString(): String = "NotModified(result=$result)"
}
