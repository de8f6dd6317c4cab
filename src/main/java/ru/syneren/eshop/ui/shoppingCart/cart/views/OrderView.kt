/*
 * Custom view that shows one order group: a plural count-and-total line rendered as markdown, a
 * colored status text and a list of order fields. Setting the order property redraws all three.
 * Clicks inside the fields list are forwarded to this view's own click listener.
 */
package ru.syneren.eshop.ui.shoppingCart.cart.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import client.ProductsGroup
import org.kodein.di.generic.instance
import ru.syneren.eshop.StringsFormatter
import ru.syneren.eshop.StringsProvider
import ru.syneren.eshop.binding.ShoppingCartOrderBinding
import ru.syneren.eshop.kodein
import ru.syneren.eshop.ui.setMarkdown
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.OrderFieldsAdapter
import ru.napsy.injir.R

class OrderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The lambda calls performClick(), which fires whatever listener is set on this view, such as
     * OrderAdapter's OrderClickListener.
     */
    private val fieldsAdapter = OrderFieldsAdapter { performClick() }
    private val stringsProvider by kodein.instance<StringsProvider>()
    private val stringsFormatter by kodein.instance<StringsFormatter>()
    private var binding = ShoppingCartOrderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding) {
            fieldsList.adapter = fieldsAdapter
            fieldsList.setHasFixedSize(true)
        }
    }

    var order: ProductsGroup? = null
        set(value) {
            // A null value leaves the last shown order on screen while the backing field becomes
            // null.
            if (value != null) {
                // productsCount both picks the plural form and fills the count placeholder. For 3
                // products, the form for 3 is chosen and shown with the formatted total.
                val countAndPrice = resources.getQuantityString(
                    R.plurals.shoppingCart_order_countAndPrice,
                    value.productsCount.toInt(),
                    value.productsCount.toInt(),
                    stringsFormatter.formatPrice(value.totalPrice)
                )
                with(binding) {
                    countAndPriceText.setMarkdown(countAndPrice)
                    statusText.text = value.status.text
                    // Color.parseColor throws IllegalArgumentException when the status color
                    // string cannot be parsed.
                    statusText.setTextColor(Color.parseColor(value.status.color))
                    fieldsAdapter.setFields(value.fields)
                }
            }
            field = value
        }
}
