package ru.syneren.eshop.ui.board.favoriteProducts.adapter

import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import client.GeneratedProductPreview
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.ui.LambdaDiffCallback

// Two cart items are treated as the same entry when they refer to the same product
abstract class BaseProductsAdapter : ListAdapter<ShoppingCart.Item, BaseProductsAdapter.ProductViewHolder>(
        LambdaDiffCallback<ShoppingCart.Item> { oldItem, newItem -> oldItem.product.id == newItem.product.id }
) {
    // Both holders implement bind. The adapters pass the item's isInCart flag as canOnlyOnce, next
    // to the product it belongs to.
    abstract class ProductViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        abstract fun bind(product: GeneratedProductPreview, canOnlyOnce: Boolean)
    }
}
