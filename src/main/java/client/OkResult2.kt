package client

public data class OkResult2(
  override val result: OrderDiscountResponse
) : CalculateOrderResponse() {
  /**
   * This runs on every construction, including copy(), so each instance has passed
   * result.validate().
   */
  init {
    result.validate()
  }

  override fun toString(): String = "Ok(result=$result)"

}
