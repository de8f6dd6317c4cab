/*
 * Stores the product's id as a favorite, then publishes the favorites list with the product's cart
 * item added.
 */
package ru.syneren.eshop.board

import client.GeneratedProductPreview
import kotlinx.coroutines.flow.first

suspend fun ProductsFavoritesController.productsFavoritesAddAction(
    product: GeneratedProductPreview,
) {
    val cart = shoppingCartController.cartFlow.first()
    val item = cart.getOrCreateItem(product)
    favoritesDao.addFavoriteById(product.id)

    favoritesChannel.send(favoritesChannel.value.withItem(item))
}
