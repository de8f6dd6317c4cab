/*
 * Forwards a tap anywhere on a cart row to the presenter's onItemClick, passing the item captured
 * when the row was bound.
 */
package ru.syneren.eshop.ui.shoppingCart.cart.adapters

import android.view.View
import client.GeneratedProductPreview
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

internal class ItemRemoveClickListener(
    private val holder: CartItemsAdapter.CartItemViewHolder,
    product: GeneratedProductPreview,
    private val item: ShoppingCart.Item
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.presenter.onItemClick(item)
    }
}
