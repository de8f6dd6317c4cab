package client

public data class NotModifiedDataResult(
  override val result: EmptyResultParser
) : ApiResult2() {
  /**
   * This runs on every construction, including copy(), so each instance has passed
   * result.model.
   */
  init {
    result.model
  }

  override fun toString(): String = "NotModified(result=$result)"

}
