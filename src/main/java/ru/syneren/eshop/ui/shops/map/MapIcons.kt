/*
 * Holds four map icons and picks one from two flags. isPin chooses a pin over a marker, and
 * isFavorite chooses the favourites variant, so select(true, false) returns pinNormalIcon.
 */
package ru.syneren.eshop.ui.shops.map

import com.google.android.gms.maps.model.BitmapDescriptor

class MapIcons(
    private val markerNormalIcon: BitmapDescriptor,
    private val markerFavoritesIcon: BitmapDescriptor,
    private val pinNormalIcon: BitmapDescriptor,
    private val pinFavoritesIcon: BitmapDescriptor
) {
    
    fun select(isPin: Boolean, isFavorite: Boolean) = when {
        isPin && isFavorite -> pinFavoritesIcon
        isPin && !isFavorite -> pinNormalIcon
        !isPin && isFavorite -> markerFavoritesIcon
        !isPin && !isFavorite -> markerNormalIcon
        else -> markerNormalIcon
    }

}
