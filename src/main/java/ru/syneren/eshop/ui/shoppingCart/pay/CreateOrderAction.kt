/*
 * When invoked as a function, it shows the order error toast using the pay screen's context, which
 * must be attached then.
 */
package ru.syneren.eshop.ui.shoppingCart.pay

import ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.showOrderErrorToast

class CreateOrderAction(private val fragment: PayFragment) : () -> Unit {
    override fun invoke() {
        showOrderCreation()
    }

    private fun showOrderCreation() {
        showOrderErrorToast(fragment.context!!)
    }
}
