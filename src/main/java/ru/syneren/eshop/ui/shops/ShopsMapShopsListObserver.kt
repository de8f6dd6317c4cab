/*
 * Observer for loaded shop filters that passes the received list straight to the fragment's filter
 * adapter.
 */
package ru.syneren.eshop.ui.shops

import ru.syneren.eshop.entity.shops.ShopFilter

class ShopsMapShopsListObserver(private val fragment: ShopsMapFragment) : Function1<List<ShopFilter>, Unit> {
    override fun invoke(filters: List<ShopFilter>) {
        onShopsLoaded(filters)
    }

    private fun onShopsLoaded(filters: List<ShopFilter>) {
        with(fragment) {
            shopFilterAdapter.setFilters(filters)
        }
    }
}
