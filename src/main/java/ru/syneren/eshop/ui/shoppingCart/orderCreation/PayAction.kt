/*
 * No-argument action that has the fragment's presenter hide the validator.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

class PayAction(private val fragment: OrderCreationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.presenter.hideValidator()
    }
}
