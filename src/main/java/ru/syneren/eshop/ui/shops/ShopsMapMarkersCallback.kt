package ru.syneren.eshop.ui.shops

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import ru.syneren.eshop.ui.shops.selector.ShopMarkerController

/**
 * Places a marker for every shop on the map
 */
class ShopsMapMarkersCallback(private val owner: ShopsMapLocationsObserver) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        map.clear()
        owner.fragment.apply {
            // Replaces the marker list with one controller per shop that has a location, in
            // mapShops order.
            shopMarkers = mapShops.filter { it.location != null }.map { shop ->
                val option = MarkerOptions()
                option.position(getShopLatLngOf(shop.location!!))
                ShopMarkerController(map.addMarker(option), shop, markerDrawables).apply {
                    // A marker starts selected when its shop's id equals the selected shop's id.
                    selected = shop.id == selectedShop?.id
                }
            }
        }
    }

}
