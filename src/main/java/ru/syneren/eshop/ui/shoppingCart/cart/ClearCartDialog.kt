/*
 * Shows a yes/no confirmation before the cart is cleared. Yes goes to ClearCartConfirmListener,
 * which clears through the presenter, and no only cancels the dialog.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import androidx.appcompat.app.AlertDialog
import ru.napsy.injir.R

internal class ClearCartDialog(
    internal val fragment: ShoppingCartFragment
) : () -> Unit {
    override fun invoke() {
        // Must run while the fragment is attached, because context!! throws when it is null.
        val builder = AlertDialog.Builder(fragment.context!!)
        builder.setMessage(fragment.stringsFormatter.getString(R.string.shoppingCart_clear))
        builder.setPositiveButton(android.R.string.yes, ClearCartConfirmListener(this))
        builder.setNegativeButton(android.R.string.no, DismissListener)
        builder.show()
    }
}
