/*
 * Turns a swipe-to-refresh gesture into a refresh call on the owning fragment's presenter.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class CartRefreshListener(
    private val fragment: ShoppingCartFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.presenter.refresh()
    }
}
