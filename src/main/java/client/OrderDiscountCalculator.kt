package client

/**
 * Сервис для расчёта скидки на заказ.
 * @param getCalculateOrderDiscount Запрос расчёта скидки
 */
class OrderDiscountCalculator(
    private val getCalculateOrderDiscount: GetCalculateOrderDiscount
) {

    /**
     * Рассчитывает скидку
     * @param items Список товаров в корзине
     * @param deliveryMethod Способ получения заказа
     */
    suspend fun calculateDiscount(
        items: List<GeneratedOrderItem>,
        deliveryMethod: DeliveryMethod
    ): Double = getCalculateOrderDiscount(
        GeneratedOrderDiscountRequest(
            products = items.map {
                // One entry per cart item in the same order; duplicate ids stay separate. An empty
                // cart sends an empty product list, and quantity is sent as count.
                DiscountProduct(
                    id = it.id,
                    count = it.quantity
                )
            },
            deliveryMethod = deliveryMethod
        )
    ).unwrapResult().result
}
