/*
 * Navigates back by calling router.backTo with a null target.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods

class ResetPaymentAction(val fragment: PaymentMethodFragment):()->Unit{
    override operator fun invoke() {
        fragment.router.backTo(null)
    }
}
