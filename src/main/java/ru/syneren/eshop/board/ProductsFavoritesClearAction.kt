/*
 * Clears stored favorites, then publishes an empty list so observers match storage.
 */
package ru.syneren.eshop.board

import ru.syneren.eshop.entity.catalog.ProductsFavorites

suspend fun ProductsFavoritesController.productsFavoritesClearAction() {
    favoritesDao.clearFavorites()
    favoritesChannel.send(
        ProductsFavorites(emptyList())
    )
}
