/*
 * Shows shopping cart items in a RecyclerView. Each row gets the product name, unit price,
 * quantity, line total, an optional struck-through old price and an image. Submitted lists are
 * diffed with ItemProductComparator. Each bind attaches new click listeners that reach
 * ShoppingCartPresenter through the holder's adapter property, so user actions go to the presenter
 * and this class never changes the list itself.
 */
package ru.syneren.eshop.ui.shoppingCart.cart.adapters

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.kodein.di.generic.instance
import ru.syneren.eshop.StringsFormatter
import ru.syneren.eshop.StringsProvider
import ru.syneren.eshop.binding.CartItemBinding
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.kodein
import ru.syneren.eshop.presentation.platform.ShoppingCartPresenter
import ru.syneren.eshop.ui.LambdaDiffCallback
import ru.napsy.injir.R

/**
 * The presenter is public so the click listeners can reach it through CartItemViewHolder.adapter.
 */
class CartItemsAdapter(
    val presenter: ShoppingCartPresenter,
    private val stringsFormatter: StringsFormatter
) : ListAdapter<ShoppingCart.Item, CartItemsAdapter.CartItemViewHolder>(
    LambdaDiffCallback(
        ItemProductComparator
    )
) {
    companion object : app.log.LoggingBase()

    /**
     * Resolved lazily from the global kodein container on first access, which happens during the
     * first bind.
     */
    private val stringsProvider by kodein.instance<StringsProvider>()

    /**
     * Widens ListAdapter's protected getItem to public. It only delegates, so the position must
     * lie within the current list.
     */
    public override fun getItem(position: Int): ShoppingCart.Item {
        return super.getItem(position)
    }

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : CartItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.shopping_cart_item, parent, false)
        return CartItemViewHolder(itemView)
    }

    inner class CartItemViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = CartItemBinding.bind(containerView)

        fun bind(item: ShoppingCart.Item) {
            val product = item.product

            binding.nameView.text = stringsProvider.formatText(
                R.string.shoppingCart_itemName,
                product.title,
                ""
            )

            binding.priceView.text = stringsFormatter.formatPriceByUnit(
                price = product.price,
                unitName = product.unit,
                unitMeasureType = product.measureLocalizationKey
            )
            binding.quantityView.text = stringsFormatter.formatMeasure(
                quantity = item.quantity,
                unitName = item.product.unit,
                measureType = product.measureLocalizationKey
            )
            // Rows for products that may be in the cart only once hide the plus and minus
            // controls.
            binding.quantityControlsView.visibility =
                if (!product.canAddInCartOnlyOnce) View.VISIBLE else View.GONE
            binding.totalPriceView.text = stringsFormatter.formatPrice(item.totalPrice)
            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep the previous item's state.
            if (item.oldPrice != null) {
                with(binding.oldPriceView) {
                    visibility = View.VISIBLE
                    // The strike-through flag is OR-ed in and stays on across rebinds. Rows
                    // without an old price hide the view rather than clearing the flag.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    text = stringsFormatter.formatPrice(item.oldPrice!!)
                }
            } else {
                binding.oldPriceView.visibility = View.GONE
            }
            // The options are applied to the request builder, which is then loaded into the image view.
            Glide.with(binding.imageView)
                .load(product.imageUrl)
                .also {
                    // The gray placeholder shows while the image loads, and the drawable resource
                    // replaces it if the load fails. Calling into() on a recycled view cancels the
                    // earlier request for that view.
                    it.apply(
                        com.bumptech.glide.request.RequestOptions()
                            .placeholder(ColorDrawable(Color.LTGRAY))
                            .error(R.drawable.main_placeholder_small)
                            .centerCrop()
                    )
                }
                .into(binding.imageView)

            // Listeners are rebuilt on every bind so a recycled row acts on its current item. A
            // click on the whole row goes to onItemClick.
            binding.root.setOnClickListener(ItemRemoveClickListener(this, product, item))
            binding.plusButton.setOnClickListener(ItemIncreaseClickListener(this, product, item))
            binding.minusButton.setOnClickListener(ItemDecreaseClickListener(this, product, item))
        }

        val adapter get() = this@CartItemsAdapter
    }
}
