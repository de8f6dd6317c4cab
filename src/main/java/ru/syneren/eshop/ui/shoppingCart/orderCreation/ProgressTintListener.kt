/*
 * Shows the loading view while the fragment's isLoading flag is set, and does nothing when the
 * binding or the view is null.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

import androidx.core.view.isVisible

class ProgressTintListener(private val fragment: OrderCreationFragment) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.binding?.loadingView?.let { it.isVisible = fragment.isLoading }
    }
}
