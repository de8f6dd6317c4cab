/*
 * Opens the remains screen for a product through the product details fragment's router, and as a
 * two-argument function it can be passed wherever such a callback is expected.
 */
package ru.syneren.eshop.ui.board.productDetails

import client.ConfigState
import client.GeneratedProductPreview
import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.board.remains.ProductRemainsFragment

internal class OpenRemainsAction(private val fragment: ProductDetailsFragment) :
    (GeneratedProductPreview, ConfigState) -> Unit {
    fun openRemains(product: GeneratedProductPreview, config: ConfigState) {
        // The remains args pair the given product with fragment.args.config. The two true flags go
        // to FragmentCreatingFeature as they stand.
        fragment.router.navigateTo(
            FragmentCreatingFeature(
                ProductRemainsFragment.Args(product, fragment.args.config),
                true,
                true
            )
        )
    }

    override fun invoke(product: GeneratedProductPreview, config: ConfigState) {
        openRemains(product, config)
    }
}
