/*
 * Maps a view to its locationListener, which handles one location.
 */
package ru.syneren.eshop.presentation.shops

import client.ShopsLocation

val ShopHandlerGetter: (ShopsMapView) -> (ShopsLocation) -> Unit =
    { it.locationListener }
