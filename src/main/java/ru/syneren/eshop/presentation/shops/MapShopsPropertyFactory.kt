package ru.syneren.eshop.presentation.shops

import client.Shop
import kotlin.reflect.KMutableProperty0

/**
 * The property type lets a null list be read and written.
 */
val MAP_SHOPS_BINDER: (ShopsMapView) -> KMutableProperty0<List<Shop>?> =
    { it::mapShops }
