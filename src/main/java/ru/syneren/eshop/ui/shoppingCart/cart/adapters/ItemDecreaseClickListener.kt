/*
 * Forwards a tap on a cart row's minus button to the presenter's onDecreaseQuantityClick, passing
 * the item captured at bind time and reaching the presenter through the holder's adapter.
 */
package ru.syneren.eshop.ui.shoppingCart.cart.adapters

import android.view.View
import client.GeneratedProductPreview
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

internal class ItemDecreaseClickListener(
    private val holder: CartItemsAdapter.CartItemViewHolder,
    product: GeneratedProductPreview,
    private val item: ShoppingCart.Item
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.presenter.onDecreaseQuantityClick(item)
    }
}
