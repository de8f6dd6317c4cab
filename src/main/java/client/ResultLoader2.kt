/*
 * Declares a suspending load that turns an order discount request into a CalculateOrderResponse.
 */
package client

public interface ResultLoader2 {

    public suspend fun load(request: GeneratedOrderDiscountRequest): CalculateOrderResponse

}
