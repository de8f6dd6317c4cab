/*
 * A function object that returns a payment method view's listener for payment actions.
 */
package ru.syneren.eshop.presentation.platform

import ru.syneren.eshop.entity.shoppingCart.PaymentAction

internal object PaymentActionListenerGetter: (PaymentMethodView) -> ((PaymentAction) -> Unit) {
    operator override fun invoke(it: PaymentMethodView) = it.paymentActionListener
}
