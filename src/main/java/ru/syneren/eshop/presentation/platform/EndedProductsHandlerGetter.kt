/*
 * A function object that returns a payment method view's ended-products handler.
 */
package ru.syneren.eshop.presentation.platform

internal object EndedProductsHandlerGetter: (PaymentMethodView) -> (() -> Unit) {
    operator override fun invoke(it: PaymentMethodView) = it.endedProductsHandler
}
