/*
 * No-argument action that asks the fragment's presenter to submit the order.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

class SubmitOrderAction(private val fragment: OrderCreationFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.presenter.submitOrder()
    }
}
