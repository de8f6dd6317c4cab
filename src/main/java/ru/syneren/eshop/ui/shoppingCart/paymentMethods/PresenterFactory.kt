/*
 * Creates the payment-method presenter from the fragment's args. It passes the order fields,
 * payment and config, with the platform fixed to Android.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods

import client.Platform
import ru.syneren.eshop.presentation.platform.PaymentMethodPresenter

class PresenterFactory(val fragment: PaymentMethodFragment):()->PaymentMethodPresenter{
    override fun invoke(): PaymentMethodPresenter {
        // Args is read once, so all three values come from the same object.
        val args = fragment.args
        return PaymentMethodPresenter(
                args.orderFields,
                args.payment,
                Platform.Android,
                args.config
        )
    }
}
