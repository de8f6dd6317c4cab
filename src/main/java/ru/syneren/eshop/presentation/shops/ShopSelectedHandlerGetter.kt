package ru.syneren.eshop.presentation.shops

import client.ShopPhone

/**
 * Reads phoneListener when called, so later reassignments on the view aren't reflected.
 */
val SHOP_PHONE_HANDLER_BINDER: (ShopsMapView) -> (ShopPhone) -> Unit =
    { it.phoneListener }
