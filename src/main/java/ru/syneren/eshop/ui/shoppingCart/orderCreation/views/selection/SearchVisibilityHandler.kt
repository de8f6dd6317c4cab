/*
 * Shows or hides the search field and its divider together by isSearchVisible. Before the view
 * binds, it does nothing.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import androidx.core.view.isVisible

internal class SearchVisibilityHandler(private val receiver: CitiesViewState) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        receiver.owner.binding?.searchEdit?.let { it.isVisible = receiver.isSearchVisible }
        receiver.owner.binding?.divider?.let { it.isVisible = receiver.isSearchVisible }
    }
}
