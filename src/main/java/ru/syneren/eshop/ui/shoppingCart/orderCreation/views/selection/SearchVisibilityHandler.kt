package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import e.i.k.q0

internal class SearchVisibilityHandler(private val receiver: CitiesViewState) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // This reads the state's isSearchVisible, not the argument. Before a view is bound, both
        // lines do nothing.
        receiver.owner.binding?.searchEdit?.let { q0.a(it, receiver.isSearchVisible) }
        receiver.owner.binding?.divider?.let { q0.a(it, receiver.isSearchVisible) }
    }
}
