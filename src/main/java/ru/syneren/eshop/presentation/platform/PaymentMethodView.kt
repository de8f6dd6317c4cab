package ru.syneren.eshop.presentation.platform

import client.UpdateRequiredAlert

import ru.syneren.eshop.entity.shoppingCart.PaymentAction
import ru.syneren.eshop.entity.shoppingCart.PaymentMethod
import ru.syneren.eshop.presentation.LoadingView

interface PaymentMethodView : LoadingView {

    val pickupPointsHandler: () -> Unit
    val paymentActionListener: (PaymentAction) -> Unit
    val endedProductsHandler: () -> Unit
    val paymentMethodsHandler: () -> Unit
    /**
     * Arguments are the bank page's pay, success and fail URLs, in the order the presenter passes them.
     */
    val platformPaymentCallback: (String, String, String) -> Unit
    /**
     * Null until loaded. The presenter's attach skips loading when this is set.
     */
    var paymentMethods: List<PaymentMethod>?
    var selectedPaymentMethod: PaymentMethod?
    var isPickupPointsPopupShowed: Boolean
    var isEndedProductsPopupShowed: Boolean

    /** The update alert's second name in the bindings. */
    val errorHandler2: (UpdateRequiredAlert) -> Unit get() = errorHandler
}
