/*
 * A ListAdapter of product previews in which each item is a card inflated from a layout. Items are
 * matched by id through LambdaDiffCallback. Each bind fills the card's name, price-per-unit text
 * and image. It also sets click listeners that hand the bound product to the presenter: a tap on
 * the card opens it, and the cart button adds it to the cart.
 */
package ru.syneren.eshop.ui.recommendations.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import client.GeneratedProductPreview
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.syneren.eshop.StringsFormatter
import ru.syneren.eshop.binding.ProductCardBinding
import ru.syneren.eshop.presentation.recommendations.RecommendationsPresenter
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

/**
 * The recently viewed products as cards: a tap opens the product, the cart button adds it.
 */
class RecommendationsAdapter(
    private val presenter: RecommendationsPresenter,
    private val stringsFormatter: StringsFormatter
) : ListAdapter<GeneratedProductPreview, RecommendationsAdapter.CardViewHolder>(
    LambdaDiffCallback<GeneratedProductPreview> { oldItem, newItem -> oldItem.id == newItem.id }
) {

    // Inflates without attaching, because RecyclerView adds the item view itself, then wraps the
    // view in the generated binding.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardViewHolder(
        ProductCardBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.recommendations_product_card, parent, false)
        )
    )

    // Every bind goes through CardViewHolder.bind with the item at that position, so all card
    // state comes from the current list.
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) = holder.bind(getItem(position))

    inner class CardViewHolder(private val binding: ProductCardBinding) : RecyclerView.ViewHolder(binding.root) {

        // Sets every field and listener on each bind, so a recycled card never keeps the previous
        // product's text or click target.
        fun bind(product: GeneratedProductPreview) {
            binding.nameView.text = product.title
            // Price, unit and measure key go to the formatter together, which builds the
            // price-per-unit text.
            binding.priceView.text =
                stringsFormatter.formatPriceByUnit(product.price, product.unit, product.measureLocalizationKey)
            // Loading into the same view replaces Glide's earlier request for it; the placeholder
            // shows until the new image arrives.
            Glide.with(binding.imageView)
                .load(product.imageUrl)
                .apply(RequestOptions().placeholder(R.drawable.main_placeholder_large).fitCenter())
                .into(binding.imageView)
            // Both listeners capture this bind's product, so a tap acts on what the card currently
            // shows.
            binding.root.setOnClickListener { presenter.openProduct(product) }
            binding.addInShoppingCartView.setOnClickListener { presenter.addToCart(product) }
        }
    }
}
