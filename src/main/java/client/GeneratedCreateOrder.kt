package client

import ru.syneren.eshop.entity.shoppingCart.CartItemBase
import ru.syneren.eshop.entity.shoppingCart.CartUpdate
import ru.syneren.eshop.entity.shoppingCart.OrderFields
import ru.syneren.eshop.entity.shoppingCart.PaymentAction
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.entity.shoppingCart.toPaymentAction

/**
 * Places the order of OrderSubmitter: POST /order through the bound ValueLoader (EventFetcher).
 * Changed prices or stock come back as endedItems, an online or platform payment as paymentAction.
 */
class GeneratedCreateOrder(private val createOrder: ValueLoader) {
    class Order(val endedItems: CartUpdate?, val paymentAction: PaymentAction?)

    suspend fun execute(orderFields: OrderFields, paymentMethod: CartItemBase, cart: ShoppingCart, discount: Double?): Order {
        val items = cart.items.map { GeneratedOrderItem(it.productPreview.id, it.quantity.toLong(), it.productPreview.price) }
        return when (val result = createOrder.load(orderFields.createOrder(items, paymentMethod, discount ?: 0.0))) {
            is PriceOrAvailabilityChange -> Order(CartUpdate(result.result.model), null)
            is CreatedState -> Order(null, result.info.payment?.toPaymentAction(result.info.preview.number))
            else -> throw ResultNotMatchException(result.result)
        }
    }
}
