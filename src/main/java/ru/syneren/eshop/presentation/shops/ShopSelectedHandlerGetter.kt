/*
 * Maps a view to its phoneListener, which handles one phone.
 */
package ru.syneren.eshop.presentation.shops

import client.ShopPhone

val ShopSelectedHandlerGetter: (ShopsMapView) -> (ShopPhone) -> Unit =
    { it.phoneListener }
