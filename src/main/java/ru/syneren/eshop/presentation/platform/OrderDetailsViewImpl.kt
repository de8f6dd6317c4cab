package ru.syneren.eshop.presentation.platform

import client.GeneratedOrderDetails
import ru.syneren.eshop.presentation.RetryablePresenter

// The bindings extend an inner class of the presenter, so they are created in the presenter's scope.
internal fun OrderDetailsViewImpl(
    presenter: OrderDetailsPresenter
): OrderDetailsView = with(presenter) {
    object : RetryablePresenter<OrderDetailsView>.ViewBindings(), OrderDetailsView {

        /**
         * The default details carry only the presenter's order, which is in scope through
         * with(presenter).
         */
        override var orderDetails by viewState({ it::orderDetails }, GeneratedOrderDetails(order))
        override var isLoading by viewState({ it::isLoading }, false)
        override val addToCartHandler = viewActionWithArgs { it.addToCartHandler }
    }
}
