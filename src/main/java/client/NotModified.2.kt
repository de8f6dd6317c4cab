/*
 * Wraps an empty result parser and reads its model once at construction.
 */
package client

data class NotModified(override val result: EmptyResultParser) : ResultBase3() {
    init {
        result.model
    }
}
