/*
 * Binds a grid product card. On each bind it fills in the name, prices, description and image from
 * the item's product, and it sends card and cart-button clicks to the presenter. The
 * PriceFormatter is resolved from the di container once per holder and shared by that holder's
 * binds. The cart button's state depends on the item's selection flag and on the presenter's
 * isSelectionAvailable.
 */
package ru.syneren.eshop.ui.adapters

import android.graphics.Paint
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

import org.kodein.di.generic.instance

import ru.syneren.eshop.di
import ru.syneren.eshop.PriceFormatter
import ru.syneren.eshop.binding.BoardProductGridItemBinding
import ru.syneren.eshop.presentation.board.BaseBoardPresenter
import ru.napsy.injir.R

internal class ProductGridSetup(
    private val presenter: BaseBoardPresenter<*>
) : (AdapterDelegateViewBindingViewHolder<DisplayableGridProduct, BoardProductGridItemBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<DisplayableGridProduct, BoardProductGridItemBinding>) {
        // This delegated property is fetched from di on first use and then reused by this holder's
        // binds.
        val priceFormatter: PriceFormatter by di.instance()
        holder.bind {
            configureProductGrid(holder, priceFormatter)
        }
    }

    private fun configureProductGrid(
        holder: AdapterDelegateViewBindingViewHolder<DisplayableGridProduct, BoardProductGridItemBinding>,
        priceFormatter: PriceFormatter
    ) {
        val binding = holder.binding
        val product = holder.item.model.product

        // Listeners are set again on every bind, so a recycled card acts on its current product.
        binding.root.setOnClickListener { presenter.onProductClick(product.id) }
        binding.pushcartButton.setOnClickListener { presenter.addProducts(listOf(product)) }
        binding.nameText.text = product.title

        with(binding.oldPrice) {
            if (product.oldPrice != null) {
                visibility = View.VISIBLE
                // This assignment adds strike-through to the existing paint flags.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = priceFormatter.formatPrice(product.oldPrice!!)
            } else {
                visibility = View.GONE
            }
        }

        binding.priceText.text = priceFormatter.formatPriceByUnit(
            product.price,
            product.unit,
            product.measureLocalizationKey
        )

        binding.descriptionText.text = product.shortDescription
        // Clears the previous request and image from a recycled view before the new load starts.
        Glide.with(binding.productImage).clear(binding.productImage)
        Glide.with(binding.productImage)
            .load(product.imageUrl)
            .apply(RequestOptions().placeholder(R.drawable.main_placeholder_large).fitCenter())
            .into(binding.productImage)
        // The button is selected only for products that can be added to the cart once, and only
        // while the item has selection enabled.
        binding.pushcartButton.isSelected = product.canAddInCartOnlyOnce && holder.item.model.isSelectionEnabled
        // The button is hidden for groups and whenever the presenter reports that selection is
        // unavailable.
        binding.pushcartButton.visibility =
            if (product.isGroup || !presenter.isSelectionAvailable()) View.GONE else View.VISIBLE
    }
}
