/*
 * Sends a tap on an order row to the presenter's onOrderClick, passing the order the row was bound
 * to.
 */
package ru.syneren.eshop.ui.shoppingCart.cart.adapters

import android.view.View
import client.ProductsGroup

internal class OrderClickListener(
    private val holder: OrderAdapter.OrderViewHolder,
    private val order: ProductsGroup
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.presenter.onOrderClick(order)
    }
}
