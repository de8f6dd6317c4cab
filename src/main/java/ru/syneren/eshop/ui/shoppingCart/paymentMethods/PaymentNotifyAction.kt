/*
 * Ignores its Boolean argument and sets the pickup points component's shown state from the
 * fragment's isPickupPointsPopupShowed flag.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods

class PaymentNotifyAction(val fragment: PaymentMethodFragment):(Boolean)->Unit{
    override fun invoke(value: Boolean) {
        fragment.pickupPointsComponent.setShown(fragment.isPickupPointsPopupShowed)
    }
}
