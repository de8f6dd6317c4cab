/*
 * Shows the current product's cart entry on the add-to-cart button. A null entry hides the button.
 * A zero quantity marks the button as not in cart. A positive quantity marks it as in cart, and
 * also adds a formatted quantity label unless the product can be added only once.
 */
package ru.syneren.eshop.ui.board.productDetails

import androidx.core.view.isVisible
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

class CartStateHandler(
    val fragment: ProductDetailsFragment
) : (ShoppingCart.FullItem?) -> Unit {

    override fun invoke(state: ShoppingCart.FullItem?) {
        onCartChanged(state)
    }

    private fun onCartChanged(state: ShoppingCart.FullItem?) {
        if (state != null) {
            if (state.getQuantity() > 0) {
                if (state.product.preview.canAddInCartOnlyOnce) {
                    fragment.binding?.addToCartButton?.updateCartState(true)
                } else {
                    // The label comes from the preview's measure key, the current quantity and the
                    // unit, so a quantity of 3 is shown in that unit's wording.
                    val message = fragment.stringsFormatterOf.formatMeasure(
                        state.product.preview.measureLocalizationKey,
                        state.getQuantity(),
                        state.product.preview.unit
                    )
                    fragment.binding?.addToCartButton?.updateCartState(true, message)
                }
            } else {
                fragment.binding?.addToCartButton?.updateCartState(false)
            }
        }
        // This line sits outside the null check, so it runs on every call. That includes a null
        // entry, which skips every branch above and only hides the button.
        fragment.binding?.addToCartButton?.isVisible = state != null
    }
}
