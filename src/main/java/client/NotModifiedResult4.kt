/*
 * Wraps an empty-result parser, and its init block reads result.model once when the object is
 * built.
 */
package client

data class NotModifiedResult4(override val result: EmptyResultParser) : ResultUnwrapper() {
  init {
    result.model
  }

  override fun toString(): String = "NotModified(result=$result)"
}
