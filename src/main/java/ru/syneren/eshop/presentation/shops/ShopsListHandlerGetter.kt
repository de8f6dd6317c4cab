package ru.syneren.eshop.presentation.shops

import client.ShopsLocation

/**
 * Reads locationsListener when called, so later reassignments on the view aren't reflected.
 */
val SHOPS_LIST_SELECTED_HANDLER_BINDER: (ShopsMapView) -> (List<ShopsLocation>) -> Unit =
    { it.locationsListener }
