/*
 * Builds a Google Pay PaymentsClient for the fragment's activity, using Wallet options set to the
 * test environment.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods

import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants

class PaymentsClientProvider(val fragment: PaymentMethodFragment):()->PaymentsClient{
    override operator fun invoke(): PaymentsClient {
        return Wallet.WalletOptions.Builder().apply {
            setEnvironment(WalletConstants.ENVIRONMENT_TEST)
        }.build().let {
            // requireActivity throws if the fragment is not attached, so call this only while the
            // fragment is attached.
            Wallet.getPaymentsClient(fragment.requireActivity(), it)
        }
    }
}
