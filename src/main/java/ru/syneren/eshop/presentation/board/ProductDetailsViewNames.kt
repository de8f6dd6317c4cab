package ru.syneren.eshop.presentation.board

import client.ConfigState
import client.GeneratedProductPreview

/**
 * ShoppingCartActionAccessor's name for the view's two-argument purchaseAction.
 */
val ProductDetailsView.shoppingCartAction: (GeneratedProductPreview, ConfigState) -> Unit
    get() = purchaseAction

/**
 * FavoritesPropertyFactory's name for the view's isFavorite flag.
 */
var ProductDetailsView.isInFavorites: Boolean
    get() = isFavorite
    set(value) {
        isFavorite = value
    }
