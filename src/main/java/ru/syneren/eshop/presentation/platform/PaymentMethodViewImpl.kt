/*
 * Builds the presenter's view out of delegates. Each state field is held through viewState with a
 * starting value, and each callback is forwarded through an action wrapper chosen by its arity.
 */
package ru.syneren.eshop.presentation.platform

import ru.syneren.eshop.presentation.RetryablePresenter

// The bindings extend an inner class of the presenter, so they are created in the presenter's scope.
internal fun PaymentMethodViewImpl(
    presenter: PaymentMethodPresenter
): PaymentMethodView = with(presenter) {
    object : RetryablePresenter<PaymentMethodView>.ViewBindings(), PaymentMethodView {

        override var paymentMethods by viewState({ it::paymentMethods }, null)
        override var selectedPaymentMethod by viewState({ it::selectedPaymentMethod }, null)
        /**
         * Loading starts true, unlike the popup flags, which start false.
         */
        override var isLoading by viewState({ it::isLoading }, true)
        override var isPickupPointsPopupShowed by viewState({ it::isPickupPointsPopupShowed }, false)
        override var isEndedProductsPopupShowed by viewState({ it::isEndedProductsPopupShowed }, false)
        override val paymentMethodsHandler = viewAction { it.paymentMethodsHandler }
        override val pickupPointsHandler = viewAction { it.pickupPointsHandler }
        override val endedProductsHandler = singleAction { it.endedProductsHandler }
        override val platformPaymentCallback = singleActionWithArgs { it.platformPaymentCallback }
        override val paymentActionListener = singleActionWithArg { it.paymentActionListener }
        override val errorHandler = viewActionWithArg { it.errorHandler }
        /**
         * Bound on its own, which replaces the interface default that returned errorHandler.
         */
        override val errorHandler2 = viewActionWithArg { it.errorHandler2 }
    }
}
