/*
 * The map screen's state and callbacks. The presenter sets the properties and calls the listeners
 * to move the map, dial a phone, or open latitude, longitude and address elsewhere.
 */
package ru.syneren.eshop.presentation.shops

import client.GeneratedLocation
import client.Shop
import client.ShopPhone
import ru.syneren.eshop.entity.shops.ShopFilter
import ru.syneren.eshop.presentation.LoadingView

interface ShopsMapView : LoadingView {
    var mapShops: List<Shop>
    var selectedShop: Shop?
    var filters: List<ShopFilter>
    var selectedFilters: List<ShopFilter>
    var isSearchShown: Boolean

    val locationListener: (GeneratedLocation) -> Unit
    val locationsListener: (List<GeneratedLocation>) -> Unit
    val phoneListener: (ShopPhone) -> Unit
    val showOnMapListener: (Double, Double, String) -> Unit
}
