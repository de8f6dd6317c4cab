/*
 * Builds a callable that opens the product details screen for a product preview picked from order
 * details, marking the screen as reached from the shopping cart and passing the current config
 * through.
 */
package ru.syneren.eshop.ui.shoppingCart.orderDetails

import client.ConfigState
import client.GeneratedProductPreview
import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.board.productDetails.ProductDetailsFragment

class OpenProductDetailsAction(private val fragment : OrderDetailsFragment) : (GeneratedProductPreview, ConfigState) -> Unit {

    override fun invoke(preview: GeneratedProductPreview, config: ConfigState) {
        // Navigation goes through the owning fragment's router, so the action must only run while
        // that fragment is attached.
        fragment.router.navigateTo(
            FragmentCreatingFeature(
                ProductDetailsFragment.Args(
                    productId = preview.id,
                    preview = preview,
                    isFromShoppingCart = true,
                    config = config
                ),
                true,
                true
            )
        )
    }
}
