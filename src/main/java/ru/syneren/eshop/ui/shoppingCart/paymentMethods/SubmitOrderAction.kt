/*
 * Action that asks the presenter to hide the pickup points popup.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods

class SubmitOrderAction(val fragment: PaymentMethodFragment):()->Unit{
    override fun invoke() {
        fragment.presenter.hidePickupPointsPopup()
    }
}
