/*
 * Presenter for the discount step of order creation. It turns shop products into order items and
 * asks the injected DiscountController for the total. It then pushes the price, items, delivery
 * method and a validity flag to its view. Retry, item and back clicks go to the constructor
 * callback or to callbacks held by the view.
 */
package ru.syneren.eshop.presentation.orderCreation

import client.ConfigState
import client.DeliveryMethod
import client.GeneratedOrderItem
import client.GeneratedShopProduct
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.generic.instance
import ru.syneren.eshop.domain.shoppingCart.DiscountController
import ru.syneren.eshop.presentation.LocalizedPresenter

class OrderCreationDiscountPresenter(
    private val onOrderWithEndedClick: () -> Unit,
    private val config: ConfigState,
    coroutineScope: CoroutineScope
) : LocalizedPresenter<OrderCreationView2>(coroutineScope) {

    init {
        // Runs once at construction, before the view below is created, because init blocks and
        // property initializers run in declaration order.
        config.prepare()
    }

    override val view: OrderCreationView2 = OrderCreationViewImpl2(this)
    /**
     * Resolved through Kodein when first used, which happens in applyDiscount.
     */
    private val discountController: DiscountController by instance()

    /**
     * Calls the constructor callback first, then clears the items shown.
     */
    fun onRetryClicked() {
        onOrderWithEndedClick()
        view.items = emptyList()
    }

    fun openItem(item: GeneratedShopProduct) {
        view.onFieldChange(item.productPreview.id, config)
    }

    fun onBackToShoppingCartClicked() {
        view.onBackToShoppingCartClicked()
    }

    /**
     * A missing available quantity becomes 0 in the order item, and a missing shop price falls
     * back to userPrice. Validity uses availableQuantity when it is set, else userQuantity:
     * availableQuantity 0 with userQuantity 5 gives false, while null with userQuantity 2 gives
     * true.
     */
    suspend fun applyDiscount(items: List<GeneratedShopProduct>, deliveryMethod: DeliveryMethod) {
        val gen = items.map {
            GeneratedOrderItem(
                productId = it.productPreview.id,
                quantity = it.availableQuantity ?: 0L,
                price = it.shopPrice ?: it.userPrice
            )
        }
        val result = discountController.calculateTotalPrice(gen, deliveryMethod)
        view.totalPrice = result.outcomePrice
        view.items = items
        view.deliveryType = deliveryMethod
        // valid while at least one item still has a positive quantity
        view.isValid = items.any {
            (it.availableQuantity ?: it.userQuantity) > 0
        }
    }
}
