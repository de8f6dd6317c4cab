/*
 * Holds a PaymentResponse as the model that Wrapper's accessors return.
 */
package client

data class AnGeneratedPaymentResponseModel(
           override val model: PaymentResponse
) : Wrapper<PaymentResponse>() {

    override fun toString(): String = "AnGeneratedPaymentResponse(model=$model)"

    companion object {
    }
}
