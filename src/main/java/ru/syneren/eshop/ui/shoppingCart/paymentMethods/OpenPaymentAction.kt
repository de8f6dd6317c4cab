/*
 * Opens the payment screen by giving the router PayFragment arguments built from the order,
 * success and fail URLs.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods

import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.shoppingCart.pay.PayFragment

class OpenPaymentAction(val fragment: PaymentMethodFragment):(String,String,String)->Unit{
    override fun invoke(orderUrl: String, successUrl: String, failUrl: String) {
        // The URLs go into PayFragment.Args in the same order as the invoke parameters: orderUrl,
        // then successUrl, then failUrl.
        fragment.router.navigateTo(
            FragmentCreatingFeature(
                PayFragment.Args(
                    orderUrl,
                    successUrl, failUrl
                ),
                true,
                true
            )
        )
    }
}
