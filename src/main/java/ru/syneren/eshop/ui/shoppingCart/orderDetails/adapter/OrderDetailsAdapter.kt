/*
 * Shows the products of one order as a list of rows. Rows are matched between list versions by
 * product id. Each row shows the name, the price per unit, the quantity, the line total and an
 * image, and tapping it asks the presenter to add that product to the cart. Text formatting comes
 * from helpers resolved through the shared DI container.
 */
package ru.syneren.eshop.ui.shoppingCart.orderDetails.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import client.GeneratedOrderProduct
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.kodein.di.generic.instance
import ru.syneren.eshop.di
import ru.syneren.eshop.StringsFormatter
import ru.syneren.eshop.StringsProvider
import ru.syneren.eshop.binding.EndedCartItemBinding
import ru.syneren.eshop.presentation.platform.OrderDetailsPresenter
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

class OrderDetailsAdapter(private val presenter : OrderDetailsPresenter) : ListAdapter<GeneratedOrderProduct, OrderDetailsAdapter.OrderProductViewHolder>(
    LambdaDiffCallback(SameProductComparator)
) {
    /**
     * These are resolved lazily from the global DI container on first use, not when the adapter is
     * built.
     */
    private val stringsProvider: StringsProvider by di.instance()
    private val stringsFormatter: StringsFormatter by di.instance()

    override fun onBindViewHolder(holder: OrderProductViewHolder, position: Int) {
        val orderProduct = getItem(position)
        holder.bind(orderProduct)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.shopping_cart_order_details_item, parent, false)
        return OrderProductViewHolder(view)
    }

    /**
     * This is an inner class so that bind can reach the adapter's formatter and presenter.
     */
    inner class OrderProductViewHolder(val containerView : View) : RecyclerView.ViewHolder(containerView) {
        private val binding = EndedCartItemBinding.bind(containerView)
        fun bind(orderProduct : GeneratedOrderProduct) = with(binding) {
            nameView.text = orderProduct.preview.title
            priceView.text = stringsFormatter.formatPriceByUnit(orderProduct.preview.price, orderProduct.preview.unit, orderProduct.preview.measureLocalizationKey)
            quantityView.text = stringsFormatter.formatQuantity(orderProduct.quantity.toDouble(), orderProduct.preview.measureLocalizationKey)
            // The line total is computed here rather than read from the order. For example, price
            // 120 and quantity 3 give 360, which goes to formatPrice.
            totalPriceView.text = stringsFormatter.formatPrice(orderProduct.preview.price * orderProduct.quantity)

            // The image shows light gray while loading and the small placeholder drawable on
            // failure. Because Glide is tied to imageView, a reused row gets its previous request
            // replaced.
            Glide
                .with(imageView)
                .load(orderProduct.preview.imageUrl)
                .apply(RequestOptions().placeholder(ColorDrawable(Color.LTGRAY)).error(R.drawable.main_placeholder_small).centerCrop())
                .into(imageView)

            // The listener is replaced on every bind, so it always refers to the product currently
            // shown in the row.
            root.setOnClickListener {
                presenter.addProductToCart(orderProduct.preview)
            }
        }
    }
}
