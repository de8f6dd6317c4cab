package client

public data class NotModifiedDataResult(
  override val result: EmptyResultParser
) : ApiResult2() {
  /**
   * This runs on every construction, including copy(), so each instance has passed
   * result.validate().
   */
  init {
    result.validate()
  }

  override fun toString(): String = "NotModified(result=$result)"

}
