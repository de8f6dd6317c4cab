/*
 * A function object that returns the view's callback taking a return URL, a transaction id and an
 * order id.
 */
package ru.syneren.eshop.presentation.platform

internal object PlatformPaymentCallbackGetter: (PaymentMethodView) -> ((returnUrl: String, transactionId: String, orderId: String) -> Unit) {
    override operator fun invoke(it: PaymentMethodView) = it.platformPaymentCallback
}
