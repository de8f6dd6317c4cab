/*
 * On each order preview list it receives, reloads the fragment's recent orders adapter with the
 * fragment's relatedOrders.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import client.OrderPreview

internal class CartItemsObserver(
    private val fragment: ShoppingCartFragment
) : (List<OrderPreview>) -> Unit {
    override fun invoke(it: List<OrderPreview>) {
        fragment.recentOrdersAdapter.setItems(fragment.relatedOrders)
    }
}
