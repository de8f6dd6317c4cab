/*
 * Opens the product bound to a grid cell when the whole cell is tapped, through the presenter's
 * openProduct.
 */
package ru.syneren.eshop.ui.board.favoriteProducts.adapter

import android.view.View
import client.GeneratedProductPreview

internal class ItemClickListener(private val viewHolder: GridProductViewHolder, private val preview: GeneratedProductPreview) : View.OnClickListener {
    override fun onClick(view: View?) {
        viewHolder.adapter.presenter.openProduct(preview)
    }
}
