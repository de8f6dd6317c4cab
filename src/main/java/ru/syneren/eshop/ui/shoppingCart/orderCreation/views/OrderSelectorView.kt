/*
 * A selectable form row that shows its text, or a placeholder when the text is blank, with a
 * marker icon and a divider. Every property setter updates the inflated views and then calls
 * updateVisualState, which recolors the text and divider from the combined state. Construction
 * only inflates the layout, so the layout's own colors stay until a property is first set.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ru.syneren.eshop.binding.ShoppingCartOrderCreationSelectorBinding
import ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.setTextColorResource
import ru.napsy.injir.R

class OrderSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttrStyle: Int = 0
) : FrameLayout(context, attrs, defAttrStyle) {

    /**
     * Written to the view only when text is blank, so a placeholder never overwrites real text.
     */
    var placeholder: String = ""
        set(value) {
            if (text.isNullOrBlank()) {
                binding?.textView?.text = value
            }
            field = value
            updateVisualState()
        }

    /**
     * The field keeps the caller's value, so text still reads as null or blank while the
     * placeholder is on screen.
     */
    var text: CharSequence? = ""
        set(value) {
            binding?.textView?.text = if (value.isNullOrBlank()) placeholder else value
            field = value
            updateVisualState()
        }

    var error: Boolean = false
        set(value) {
            field = value
            updateVisualState()
        }

    var canSelect: Boolean = true
        set(value) {
            // When disabled, the marker drawable is wrapped, mutated and tinted, so the tint does
            // not leak into other users of the same drawable.
            binding?.markerView?.setImageDrawable(if (value) {
                ContextCompat.getDrawable(context, R.drawable.shopping_cart_order_creation_selector_marker)
            } else {
                val color = ContextCompat.getColor(context, R.color.shoppingCart_orderBlockInactive)
                ContextCompat.getDrawable(context, R.drawable.shopping_cart_order_creation_selector_marker)
                    ?.let { DrawableCompat.wrap(it).mutate() }
                    ?.let {
                        DrawableCompat.setTint(it, color)
                        it
                    }
            })
            field = value
            updateVisualState()
        }

    private var binding: ShoppingCartOrderCreationSelectorBinding? = null

    init {
        binding = ShoppingCartOrderCreationSelectorBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private fun updateVisualState() {
        binding?.apply {
            // Error wins over disabled, and disabled wins over empty: with error true and
            // canSelect false, the text takes the error color.
            textView?.setTextColorResource(when {
                error -> R.color.shoppingCart_order_error
                !canSelect -> R.color.shoppingCart_orderCreationBlockDisabled
                text.isNullOrBlank() -> R.color.shoppingCart_orderCreationInputPlaceholder
                else -> android.R.color.black
            })
            divider?.setBackgroundResource(if (!error) R.color.shoppingCart_orderBlockItemDivider else R.color.shoppingCart_order_error)
        }
    }


}
