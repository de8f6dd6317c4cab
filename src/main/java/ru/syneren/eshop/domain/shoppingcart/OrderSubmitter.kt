/*
 * Submits the cart as an order in a coroutine. It raises the caller's sending flag, reads the
 * current cart once, and sends it with the form fields, payment choice and current discount. If
 * the response lists ended items, those are trimmed from the cart and onItemsEnded runs instead of
 * success. Otherwise the purchase is logged to both trackers, any payment action goes to pay, the
 * cart is cleared and onSendOrderSuccess runs. Any exception ends in onSendOrderError, and the
 * flag is lowered in finally whatever the outcome.
 */
package ru.syneren.eshop.domain.shoppingcart

import client.GeneratedCreateOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KMutableProperty0
import ru.syneren.eshop.di
import ru.syneren.eshop.entity.shoppingCart.CartItemBase
import ru.syneren.eshop.entity.shoppingCart.CartUpdate
import ru.syneren.eshop.entity.shoppingCart.OrderFields
import ru.syneren.eshop.entity.shoppingCart.PaymentAction
import ru.syneren.eshop.presentation.AnalyticsTracker
import ru.syneren.eshop.presentation.FirebaseAnalytic

class OrderSubmitter(override val coroutineContext: CoroutineContext,
                     private val getSendingOrderProperty: () -> KMutableProperty0<Boolean>,
                     private val onSendOrderSuccess: () -> Unit,
                     private val onSendOrderError: () -> Unit,
                     private val onItemsEnded: (CartUpdate) -> Unit,
                     ): CoroutineScope {

    private val createOrder: GeneratedCreateOrder by di.instance()
    private val shoppingCartController: ShoppingCartController by di.instance()
    private val discountController: DiscountController by di.instance()
    private val firebaseAnalytic: FirebaseAnalytic by di.instance()
    private val facebookAnalytic: AnalyticsTracker by di.instance()

    fun sendOrder(orderFields: OrderFields, paymentMethod: CartItemBase, pay: (PaymentAction) -> Unit = {}) {
        launch {
            getSendingOrderProperty().set(true)
            try {
                // first() takes the one cart the conflated channel holds now, which is an empty
                // cart until the stored items have loaded.
                val cart = shoppingCartController.cartFlow.first()
                val order = createOrder.execute(orderFields, paymentMethod, cart, discountController.discount)
                val endedItems = order.endedItems
                if (endedItems != null) {
                    // Some products ran out: drop them from the cart and let the caller react
                    shoppingCartController.removeEndedItems(endedItems)
                    onItemsEnded(endedItems)
                    // Returning from launch still runs the finally block, so the sending flag is
                    // lowered on this path too.
                    return@launch
                }
                firebaseAnalytic.logPurchase(cart)
                facebookAnalytic.logPurchase(cart)
                order.paymentAction?.let(pay)
                shoppingCartController.clear()
                onSendOrderSuccess()
            } catch (e: Exception) {
                onSendOrderError()
            } finally {
                getSendingOrderProperty().set(false)
            }
        }
    }
}
