package ru.syneren.eshop.presentation.shops

import kotlin.reflect.KMutableProperty0

/**
 * A bound property reference, so reads and writes reach this view's own field.
 */
val CITIES_AND_SHOPS_DIALOG_SHOWED_FACTORY: (ShopsMapView) -> KMutableProperty0<Boolean> =
    { it::isCitiesAndShopsDialogShowed }
