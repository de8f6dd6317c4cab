package ru.syneren.eshop.presentation.board

import client.ConfigState
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.PresenterView

/**
 * The favorite products screen (ui/board/favoriteProducts/FavoriteProductsFragment).
 */
interface CartItemsView : PresenterView {
    var products: List<ShoppingCart.Item>

    /** Opens a product: its id and the config. */
    val productHandler: (String, ConfigState) -> Unit

    /** Tells that the favorites could not be loaded. */
    val loadErrorHandler: () -> Unit
}
