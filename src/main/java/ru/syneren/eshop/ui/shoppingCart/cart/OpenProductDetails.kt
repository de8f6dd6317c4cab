/*
 * Opens the product details screen for one product id and sends it through the router as a
 * FragmentCreatingFeature.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import client.ConfigState
import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.board.productDetails.ProductDetailsFragment

internal class OpenProductDetails(
    private val fragment: ShoppingCartFragment
) : (String, ConfigState) -> Unit {
    override fun invoke(productId: String, config: ConfigState) {
        // Passes null and true as given, and takes the config from the fragment's arguments rather
        // than from the parameter.
        val args = ProductDetailsFragment.Args(productId, null, true, fragment.args.config)
        fragment.router.navigateTo(FragmentCreatingFeature(args, true, true))
    }
}
