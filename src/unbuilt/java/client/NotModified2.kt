/*
 * NotModified wraps an EmptyResultParser and calls result() once on construction.
 */
package client

data class NotModified(override val result: EmptyResultParser) : ResultWrapper() {
    init {
        result()
    }
}
