package client

public data class NotModifiedResult5(
  override val result: EmptyResultParser
) : BoardResult() {
  /**
   * This runs on every construction, including copy(), so each instance has passed
   * result.model.
   */
  init {
    result.model
  }

  override fun toString(): String = "NotModified(result=$result)"

}
