/*
 * Observer that reloads the filter adapter with the fragment's current filters on each filter
 * update.
 */
package ru.syneren.eshop.ui.shops

import ru.syneren.eshop.entity.shops.ShopFilter

class ShopsMapNearbyShopsObserver(private val fragment: ShopsMapFragment) : Function1<List<ShopFilter>, Unit> {
    override fun invoke(filters: List<ShopFilter>) = onShopsUpdated(filters)

    private fun onShopsUpdated(filters: List<ShopFilter>) {
        fragment.shopFilterAdapter.setFilters(fragment.filters)
    }

}
