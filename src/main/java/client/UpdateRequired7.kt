/*
 * Wraps an UpdateRequiredAlert2 result and reads its model when constructed.
 */
package client

data class UpdateRequired7(override val result: UpdateRequiredAlert2) : ResultHolder2() {
  init {
    result.model
  }
}
