/*
 * Maps a view to a reference to its isSearchShown property.
 */
package ru.syneren.eshop.presentation.shops

import kotlin.reflect.KMutableProperty0

val CitiesAndShopsDialogShowedPropertyFactory: (ShopsMapView) -> KMutableProperty0<Boolean> =
    { it::isSearchShown }
