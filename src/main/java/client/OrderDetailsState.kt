/*
 * Wraps generated order details as a Wrapper model.
 */
package client

 data class OrderDetailsState(
     override val model: GeneratedOrderDetails,
) : Wrapper<GeneratedOrderDetails>(){
     companion object
}
