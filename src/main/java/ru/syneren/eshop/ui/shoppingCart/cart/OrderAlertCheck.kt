package ru.syneren.eshop.ui.shoppingCart.cart

import ru.napsy.injir.R

// True when the order creation alert has a title or a body to show.
internal class OrderAlertCheck(
    private val owner: CartPresenterProvider
) : () -> Boolean {
    override fun invoke(): Boolean {
        val title = owner.fragment.stringsFormatter.getString(R.string.shoppingCart_orderCreationAlertTitle)
        val body = owner.fragment.stringsFormatter.getString(R.string.shoppingCart_orderCreationAlertBody)
        // Reads the same two strings OrderCreationDialog shows; either one being non-empty is
        // enough.
        return title.isNotEmpty() || body.isNotEmpty()
    }
}
