/*
 * No-argument action that has the fragment's presenter hide the delivery validator.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

class SelectAddressAction(private val fragment: OrderCreationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.presenter.hideDeliveryValidator()
    }
}
