/*
 * Starts Google Pay by loading payment data built from the PaymentAction and passing the task to
 * AutoResolveHelper. The result is delivered to the activity under request code 10000.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods

import com.google.android.gms.wallet.AutoResolveHelper
import ru.syneren.eshop.entity.shoppingCart.PaymentAction

class StartGooglePayAction(val fragment: PaymentMethodFragment):(PaymentAction)->Unit{
    override fun invoke(paymentAction: PaymentAction) {
        // Nothing happens when the fragment has no Google Pay client.
        fragment.googlePayClient
                ?.loadPaymentData(fragment.toPaymentDataRequest(paymentAction))
                ?.let {
                    AutoResolveHelper.resolveTask(it, fragment.requireActivity(), 10_000)
                }
    }

}
