/*
 * Shared negative-button handler that only cancels whichever dialog it is attached to.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import android.content.DialogInterface

internal object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
    }
}
