/*
 * Forwards Google Pay outcomes from MainCallbacks to the fragment's presenter. Completion is
 * reported as payment success, failure as a payment error, and a received token as a platform-pay
 * success.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods

import com.google.android.gms.common.api.Status
import ru.syneren.eshop.ui.main.ext.MainCallbacks

class GooglePayCallbacks(val fragment: PaymentMethodFragment):MainCallbacks{
    override fun onCompleted() {
        fragment.presenter.onPaymentSuccess()
    }

    override fun onFailure(status: Status) {
        // A null status message becomes an empty string, so the presenter always gets text.
        fragment.presenter.onPaymentError(status.statusMessage?:"")
    }

    override fun onMessage(token: String) {
        // The single token is wrapped in a one-element list.
        fragment.presenter.onPlatformPaySuccess(listOf(token))
    }
}
