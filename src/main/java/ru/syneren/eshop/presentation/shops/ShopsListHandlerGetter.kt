/*
 * Maps a view to its locationsListener, which handles a location list.
 */
package ru.syneren.eshop.presentation.shops

import client.ShopsLocation

val ShopsListHandlerGetter: (ShopsMapView) -> (List<ShopsLocation>) -> Unit =
    { it.locationsListener }
