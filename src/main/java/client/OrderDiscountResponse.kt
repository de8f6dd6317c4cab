/*
 * Wrapper holding a GeneratedOrderDiscountResponse model; the empty companion gives extensions a
 * place to attach.
 */
package client

data class OrderDiscountResponse(
    override val model: GeneratedOrderDiscountResponse
) : Wrapper<GeneratedOrderDiscountResponse>() {

    companion object {}

    override fun toString() = "AnGeneratedOrderDiscountResponse(model=$model)"
}
