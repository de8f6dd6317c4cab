/*
 * Wraps an EmptyResultParser result and validates it when constructed.
 */
package client

data class NotModified6(override val result: EmptyResultParser) : ContentPartsResult() {
  init {
    result.validate()
  }
}
