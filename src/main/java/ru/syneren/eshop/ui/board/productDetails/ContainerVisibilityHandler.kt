/*
 * Shows the availability section when the flag is true and hides it otherwise; once the fragment's
 * binding is null, nothing happens.
 */
package ru.syneren.eshop.ui.board.productDetails

import androidx.core.view.isVisible

class ContainerVisibilityHandler(
    private val fragment: ProductDetailsFragment
) : (Boolean) -> Unit {

    override fun invoke(isInCart: Boolean) {
        applyVisibility(isInCart)
    }

    private fun applyVisibility(isInCart: Boolean) {
        fragment.binding?.availabilityRoot?.isVisible = isInCart
    }
}
