/*
 * Shows products as list rows in an adapter-delegates list. ProductListItemBinder inflates a row,
 * and ProductListSetup is the setup run for each new view holder. That setup registers a bind
 * block, which runs every time the holder gets an item and fills the row from holder.item.model.
 * Each bind sets every view property and click listener again, so a reused row keeps nothing from
 * its previous product.
 */
package ru.syneren.eshop.ui.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

import org.kodein.di.generic.instance

import ru.syneren.eshop.di
import ru.syneren.eshop.PriceFormatter
import ru.syneren.eshop.binding.BoardProductListItemBinding
import ru.syneren.eshop.presentation.board.BaseBoardPresenter
import ru.napsy.injir.R

/** Inflates a list product row without attaching it, as RecyclerView adds item views itself. */
internal object ProductListItemBinder : (LayoutInflater, ViewGroup) -> BoardProductListItemBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): BoardProductListItemBinding =
        BoardProductListItemBinding.inflate(inflater, parent, false)
}

/**
 * A list product row, bound as ProductGridSetup binds a grid card: title, description, price per
 * unit, the struck-out old price, the image and the cart button.
 */
internal class ProductListSetup(
    private val presenter: BaseBoardPresenter<*>
) : (AdapterDelegateViewBindingViewHolder<DisplayableListProduct, BoardProductListItemBinding>) -> Unit {

    /**
     * Runs once per created holder; only the bind block below runs again when the holder is
     * rebound.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<DisplayableListProduct, BoardProductListItemBinding>) {
        // The formatter is resolved through Kodein once per holder setup, not per bind.
        val priceFormatter: PriceFormatter by di.instance()
        holder.bind {
            val binding = holder.binding
            val product = holder.item.model.product

            // The listeners are replaced on each bind, so they capture the product now shown
            // rather than the one bound earlier.
            binding.root.setOnClickListener { presenter.onProductClick(product.id) }
            binding.pushcartButton.setOnClickListener { presenter.addProducts(listOf(product)) }
            binding.nameText.text = product.title
            with(binding.oldPrice) {
                // Both branches set visibility, so a recycled row that showed an old price hides
                // it when the new product has none. The strike-through flag stays on the view
                // afterwards, but it only shows while the view is visible.
                if (product.oldPrice != null) {
                    visibility = View.VISIBLE
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    text = priceFormatter.formatPrice(product.oldPrice!!)
                } else {
                    visibility = View.GONE
                }
            }
            binding.priceText.text = priceFormatter.formatPriceByUnit(product.price, product.unit, product.measureLocalizationKey)
            binding.descriptionText.text = product.shortDescription
            // Clearing cancels any load still running for this reused view, so a late image for
            // the previous product cannot land on this row.
            Glide.with(binding.productImage).clear(binding.productImage)
            Glide.with(binding.productImage)
                .load(product.imageUrl)
                .apply(RequestOptions().placeholder(R.drawable.main_placeholder_large).fitCenter())
                .into(binding.productImage)
            // The button is shown as selected only when the product may be added once and the
            // row's model has selection enabled; false for either leaves it unselected.
            binding.pushcartButton.isSelected = product.canAddInCartOnlyOnce && holder.item.model.isSelectionEnabled
            // Group products never get a cart button, and no row gets one while the presenter
            // reports that selection is unavailable.
            binding.pushcartButton.visibility =
                if (product.isGroup || !presenter.isSelectionAvailable()) View.GONE else View.VISIBLE
        }
    }
}
