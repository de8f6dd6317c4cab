/*
 * Click handler for a grid cell's cart button, asking the favourites presenter to add the bound
 * product.
 */
package ru.syneren.eshop.ui.board.favoriteProducts.adapter

import android.view.View
import client.GeneratedProductPreview

internal class CartButtonClickListener(private val viewHolder: GridProductViewHolder, private val preview: GeneratedProductPreview) : View.OnClickListener {
    override fun onClick(view: View?) {
        viewHolder.adapter.presenter.addToCart(preview)
    }
}
