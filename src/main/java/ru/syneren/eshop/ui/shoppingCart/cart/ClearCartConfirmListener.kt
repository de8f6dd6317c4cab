/*
 * Positive-button handler of the clear-cart dialog. It asks the presenter to clear the cart, then
 * cancels the dialog.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import android.content.DialogInterface

internal class ClearCartConfirmListener(
    private val owner: ClearCartDialog
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        owner.fragment.presenter.clearCart()
        dialog.cancel()
    }
}
