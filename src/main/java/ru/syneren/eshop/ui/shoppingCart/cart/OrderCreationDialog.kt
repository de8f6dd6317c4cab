/*
 * Shows the order creation alert built from two string resources. OK goes to OrderConfirmListener,
 * which lets the presenter go on after confirmation.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import androidx.appcompat.app.AlertDialog
import ru.napsy.injir.R

internal class OrderCreationDialog(
    internal val fragment: ShoppingCartFragment
) : () -> Unit {
    override fun invoke() {
        val title = fragment.stringsFormatter.getString(R.string.shoppingCart_orderCreationAlertTitle)
        val body = fragment.stringsFormatter.getString(R.string.shoppingCart_orderCreationAlertBody)
        val builder = AlertDialog.Builder(fragment.context!!)
        // An empty title becomes null, so the dialog shows only the body message.
        builder.setTitle(title.takeIf { it.isNotEmpty() })
        builder.setMessage(body)
        builder.setPositiveButton(android.R.string.ok, OrderConfirmListener(this))
        builder.show()
    }
}
