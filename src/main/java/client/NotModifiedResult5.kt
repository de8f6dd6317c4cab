package client

public data class NotModifiedResult5(
  override val result: EmptyResultParser
) : ResultBase5() {
  /**
   * This runs on every construction, including copy(), so each instance has passed
   * result.validate().
   */
  init {
    result.validate()
  }

  override fun toString(): String = "NotModified(result=$result)"

}
