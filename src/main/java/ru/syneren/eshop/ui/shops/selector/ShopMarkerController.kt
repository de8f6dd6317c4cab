/*
 * Keeps one map marker's tag and icon in step with a shop. The icon is chosen from MapIcons using
 * the selected flag and the shop's favourite status. It is refreshed whenever setSelected or
 * updateShop runs.
 */
package ru.syneren.eshop.ui.shops.selector

import client.Shop
import com.google.android.gms.maps.model.Marker
import ru.syneren.eshop.ui.shops.map.MapIcons

class ShopMarkerController(
        private val marker: Marker,
        initialShop: Shop,
        private val markerDrawables: MapIcons
) {

    var shop: Shop = initialShop
        private set

    /**
     * Assigning this field directly does not call updateMarkerIcon, so the icon changes only
     * through setSelected or updateShop.
     */
    internal var selected = false

    init {
        marker.tag = initialShop
        updateMarkerIcon()
    }

    private fun updateMarkerIcon() {
        marker.setIcon(markerDrawables.select(selected, shop.isInFavorites()))
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
        updateMarkerIcon()
    }

    fun updateShop(shopAggregate: Shop) {
        // Tag and shop are replaced together before the icon refresh, so the tag always holds the
        // current shop.
        marker.tag = shopAggregate
        this.shop = shopAggregate

        updateMarkerIcon()
    }
}
