package client

/**
 * Сервис для расчёта скидки на заказ.
 * @param loader Запрос расчёта скидки
 */
class OrderDiscountCalculator(
    private val loader: ResultLoader2
) {

    /**
     * Рассчитывает скидку
     * @param items Список товаров в корзине
     * @param deliveryMethod Способ получения заказа
     */
    suspend fun calculateDiscount(
        items: List<GeneratedOrderItem>,
        deliveryMethod: DeliveryMethod
    ): Double = loader.load(
        GeneratedOrderDiscountRequest(
            products = items.map {
                // One entry per cart item in the same order; duplicate ids stay separate. An empty
                // cart sends an empty product list.
                DiscountProduct(
                    id = it.productId,
                    quantity = it.quantity
                )
            },
            receivingWay = deliveryMethod
        )
    ).unwrapResult().orderDiscount ?: 0.0
}
