/*
 * Republishes the current favorites with each item's quantity taken from the given cart. Item
 * order and the set of favorites stay unchanged.
 */
package ru.syneren.eshop.board

import ru.syneren.eshop.entity.catalog.ProductsFavorites
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

// Products that are not in the cart get quantity 0.
suspend fun ProductsFavoritesController.productsFavoritesCartCollector(
    cart: ShoppingCart,
) {
    favoritesChannel.send(
        ProductsFavorites(
            favoritesChannel.value.items.map {
                it.withQuantity(
                    cart.getQuantity(it.productPreview.id) ?: 0
                )
            }
        )
    )
}
