/*
 * Shows the loading view while the fragment's isLoading is true and hides it otherwise, and does
 * nothing without a binding.
 */
package ru.syneren.eshop.ui.shops

import androidx.core.view.isVisible

class ShopsMapInsetsApplier(private val fragment: ShopsMapFragment) : Function1<Boolean, Unit> {
    override fun invoke(loading: Boolean) = applyInsets(loading)

    private fun applyInsets(loading: Boolean) {
        fragment.mainBinding?.loadingView?.let { it.isVisible = fragment.isLoading }
    }
}
