package ru.syneren.eshop.ui.shops.selector

/**
 * The shops map's city and shop list: the bottom sheet ShopsDialog, built from the selector
 * presenter, a context and the action run when it is cancelled.
 */
typealias CitiesAndShopsDialogManager = ShopsDialog
