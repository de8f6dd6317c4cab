package ru.syneren.eshop.presentation.orderCreation

import client.DeliveryMethod
import client.GeneratedShopProduct
import ru.syneren.eshop.presentation.RetryablePresenter

/**
 * OrderCreationDiscountPresenter's stand-in of the ended-items screen: the priced items, their
 * total and delivery method, and the screen's two ways on.
 */
internal fun OrderCreationViewImpl2(
    presenter: OrderCreationDiscountPresenter
): OrderCreationView2 = with(presenter) {
    object : RetryablePresenter<OrderCreationView2>.ViewBindings(), OrderCreationView2 {
        override var deliveryType: DeliveryMethod? by viewState({ it::deliveryType }, null)
        override var totalPrice by viewState({ it::totalPrice }, 0.0)
        override var items: List<GeneratedShopProduct> by viewState({ it::items }, emptyList())
        override var isValid by viewState({ it::isValid }, false)
        override val onBackToShoppingCartClicked = command0 { it.onBackToShoppingCartClicked }
        override val onFieldChange = command2 { it.onFieldChange }
    }
}
