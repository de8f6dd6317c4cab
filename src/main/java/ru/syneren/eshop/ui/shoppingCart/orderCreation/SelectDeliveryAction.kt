/*
 * No-argument action that has the fragment's presenter hide the payment validator.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

class SelectDeliveryAction(private val fragment: OrderCreationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.presenter.hidePaymentValidator()
    }
}
