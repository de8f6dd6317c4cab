/*
 * Fills one list row of the favourites board from a product preview and wires its clicks. The
 * owning adapter provides the price formatter and the presenter. Its click listeners go back
 * through this holder's adapter field, so a row tap opens the product and the cart button adds it
 * to the cart.
 */
package ru.syneren.eshop.ui.board.favoriteProducts.adapter

import android.view.View
import client.GeneratedProductPreview
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.syneren.eshop.binding.BoardProductListItemBinding
import ru.napsy.injir.R

class ListProductViewHolder(internal val adapter: ListProductsAdapter, val containerView: View)
    : BaseProductsAdapter.ProductViewHolder(containerView) {

    private val binding = BoardProductListItemBinding.bind(itemView)

    override fun bind(product: GeneratedProductPreview, canOnlyOnce: Boolean) {

        // Listeners are replaced on every bind, so a recycled row acts on the product it now shows
        // rather than one bound earlier.
        itemView.setOnClickListener(ItemClickListener2(this, product))
        binding.pushcartButton.setOnClickListener(CartButtonClickListener2(this, product))

        with(binding) {

            nameText.text = product.title

            priceText.text = adapter.stringsFormatter.formatPriceByUnit(
                    price = product.price,
                    stepQuantity = product.unit,
                    measureKey = product.measureLocalizationKey
            )

            descriptionText.text = product.shortDescription

            // Cancels any image request still pending for this recycled view before the new load,
            // so a previous product's picture cannot appear here.
            productImage.let { imageView ->
                Glide.with(imageView)
                        .clear(imageView)
            }

            productImage.let { imageView ->
                Glide.with(imageView)
                        .load(product.imageUrl)
                        .also { it.apply(RequestOptions().placeholder(R.drawable.main_placeholder_large).fitCenter()) }
                        .into(imageView)
            }

            // Selected only when the product is single-add and already in the cart;
            // canAddInCartOnlyOnce true with isInCart false stays unselected.
            pushcartButton.isSelected = product.canAddInCartOnlyOnce && canOnlyOnce
            // Groups never show the cart button, and no product shows it while isFavoritesEnabled
            // is false.
            pushcartButton.visibility = if (product.isGroup || !adapter.presenter.isFavoritesEnabled)
                View.GONE
            else
                View.VISIBLE
        }
    }
}
