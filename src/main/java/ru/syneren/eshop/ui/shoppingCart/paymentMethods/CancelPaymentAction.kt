/*
 * Invokable action that asks the fragment's presenter to hide the ended-products popup.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods

class CancelPaymentAction(val fragment: PaymentMethodFragment):()->Unit{
    override fun invoke() {
        fragment.presenter.hideEndedProductsPopup()
    }
}
