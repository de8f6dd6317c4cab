/*
 * Publishes the stored favorites with each one wrapped as a cart item of quantity 1, without
 * reading the cart.
 */
package ru.syneren.eshop.board

import ru.syneren.eshop.entity.catalog.ProductsFavorites
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

suspend fun ProductsFavoritesController.productsFavoritesInitCollector() {
    favoritesChannel.send(ProductsFavorites(
         favoritesDao.favorites.map {
             ShoppingCart.Item(it, 1)
         }
    ))
}
