/*
 * Positive-button handler of the order creation alert. It tells the presenter the alert was
 * confirmed, then cancels the dialog.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import android.content.DialogInterface

internal class OrderConfirmListener(
    private val owner: OrderCreationDialog
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        owner.fragment.presenter.onOrderCreationAlertConfirmed()
        dialog.cancel()
    }
}
