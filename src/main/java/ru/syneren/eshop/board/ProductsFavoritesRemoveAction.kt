/*
 * Deletes the product's id from storage, then publishes the current favorites without that
 * product.
 */
package ru.syneren.eshop.board

import client.GeneratedProductPreview

suspend fun ProductsFavoritesController.productsFavoritesRemoveAction(
    product: GeneratedProductPreview,
) {
    favoritesDao.removeFavoriteById(product.id)

    favoritesChannel.send(favoritesChannel.value.withoutItem(product.id))
}
