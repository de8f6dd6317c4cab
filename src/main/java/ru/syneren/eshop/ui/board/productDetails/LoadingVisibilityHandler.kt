/*
 * Shows the loading indicator while the flag is true and hides it otherwise, and does nothing once
 * the fragment's binding is null.
 */
package ru.syneren.eshop.ui.board.productDetails

import androidx.core.view.isVisible

class LoadingVisibilityHandler(
    private val fragment: ProductDetailsFragment
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        applyVisibility(isLoading)
    }

    private fun applyVisibility(isLoading: Boolean) {
        fragment.binding?.loadingIndicator?.isVisible = isLoading
    }
}
