package client

public data class OkResult2(
  override val result: OrderDiscountResponse
) : CalculateOrderResponse() {
  /**
   * This runs on every construction, including copy(), so each instance has passed
   * result.model.
   */
  init {
    result.model
  }

  override fun toString(): String = "Ok(result=$result)"

}
