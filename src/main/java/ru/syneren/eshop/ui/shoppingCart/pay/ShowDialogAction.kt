/*
 * When invoked as a function, it shows the order success toast using the pay screen's context,
 * which must be attached then.
 */
package ru.syneren.eshop.ui.shoppingCart.pay

import ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.showOrderSuccessToast

class ShowDialogAction(private val fragment: PayFragment) : () -> Unit {

    override fun invoke() {
        showError()
    }

    private fun showError() {
        showOrderSuccessToast(fragment.context!!)
    }
}
