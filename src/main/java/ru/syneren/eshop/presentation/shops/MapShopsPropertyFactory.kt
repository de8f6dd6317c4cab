/*
 * Maps a view to a reference to its mapShops property.
 */
package ru.syneren.eshop.presentation.shops

import client.Shop
import kotlin.reflect.KMutableProperty0

val MapShopsPropertyFactory: (ShopsMapView) -> KMutableProperty0<List<Shop>> =
    { it::mapShops }
