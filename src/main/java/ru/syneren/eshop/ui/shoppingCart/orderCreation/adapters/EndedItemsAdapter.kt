/*
 * Shows a list of products in a RecyclerView, filling each row with title, unit price, available
 * quantity, total price and image, and sending row clicks to an OrderCreationDiscountPresenter.
 * New lists go through ListAdapter, which diffs them with EndedItemComparator wrapped in
 * LambdaDiffCallback. Each bind reads the product from getItem and sets every view afresh, so
 * nothing from a recycled row's earlier product is kept. All price and quantity text comes from
 * the injected StringsFormatter.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import client.GeneratedShopProduct
import client.resolvePrice
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.extensions.LayoutContainer
import org.kodein.di.generic.instance
import ru.syneren.eshop.di
import ru.syneren.eshop.StringsFormatter
import ru.syneren.eshop.StringsProvider
import ru.syneren.eshop.binding.CartEndedItemBinding
import ru.syneren.eshop.presentation.orderCreation.OrderCreationDiscountPresenter
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

/**
 * Kept internal so that EndedItemClickListener, built for each row, can reach the presenter from
 * outside the adapter class.
 */
class EndedItemsAdapter(
    internal val presenter: OrderCreationDiscountPresenter
): ListAdapter<GeneratedShopProduct, EndedItemsAdapter.EndedItemViewHolder>(LambdaDiffCallback(
    EndedItemComparator
)) {
    private val stringsProvider : StringsProvider by di.instance()
    private val stringsFormatter : StringsFormatter by di.instance()

    override fun onBindViewHolder(holder: EndedItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): EndedItemViewHolder {
        val view = LayoutInflater.from(parentView.context).inflate(R.layout.shopping_cart_ended_item, parentView, false)
        return EndedItemViewHolder(view)
    }

    inner class EndedItemViewHolder(
        override val containerView: View
    ): RecyclerView.ViewHolder(containerView) ,LayoutContainer {

        private val binding = CartEndedItemBinding.bind(containerView)

        fun bind(item: GeneratedShopProduct) {
            with(binding) {
              nameView.run {
                  text = item.productPreview.title
              }
              priceView.run {
                  text = stringsFormatter.formatPriceByUnit(item.productPreview.price, item.productPreview.unit, item.productPreview.measureLocalizationKey)
              }
              quantityView.run {
                  // A null availableQuantity is formatted as 0.0, so the text is always set even
                  // when the view is hidden below.
                  text = stringsFormatter.formatQuantity(item.availableQuantity?.toDouble() ?: 0.0, item.productPreview.measureLocalizationKey)
              }

              // A null availableQuantity counts as 0.0. For example, null or 0 hides quantity and
              // total and shows itemEndedView, while 2 shows quantity and total and hides
              // itemEndedView. Both branches set all three views because a recycled holder keeps
              // the visibility left by its previous item.
              if((item.availableQuantity?.toDouble() ?: 0.0) > 0) {
                  quantityView.visibility = View.VISIBLE
                  totalPriceView.visibility = View.VISIBLE
                  itemEndedView.visibility = View.GONE
              }
              else{
                  quantityView.visibility = View.GONE
                  totalPriceView.visibility = View.GONE
                  itemEndedView.visibility = View.VISIBLE
              }

              // The total text is set even when the view was just hidden, so it is already correct
              // if this holder is later rebound to an item with a positive quantity.
              totalPriceView.run {
                  text = stringsFormatter.formatPrice(resolvePrice(item))
              }

                val requestBuilder =
                    Glide
                        .with(imageView)
                        .load(item.productPreview.imageUrl)

                // The small placeholder shows while the image loads, a failed load shows a plain
                // light gray fill, and centerCrop fills the view and trims the overflow;
                // into(imageView) replaces any earlier load on this recycled view.
                requestBuilder
                    .apply(
                        RequestOptions()
                            .error(
                                ColorDrawable(Color.LTGRAY)
                            )
                            .placeholder(R.drawable.main_placeholder_small)
                            .centerCrop()
                    )
                    .into(imageView)

              // A new listener on each bind ties the click to the current item, since a recycled
              // root would otherwise still open the previous row's product.
              root.setOnClickListener(EndedItemClickListener(this@EndedItemsAdapter, item))
            }
        }
    }

}
