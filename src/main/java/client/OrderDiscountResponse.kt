package client

data class OrderDiscountResponse(
    override val model: OrderDiscountResponse2
) : ModelWrapper<OrderDiscountResponse2>() {

    companion object

    /**
     * The printed label differs from the class name, so search logs for this label.
     */
    override fun toString() = "AnGeneratedOrderDiscountResponse(model=$model)"
}
