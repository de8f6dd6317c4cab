package ru.syneren.eshop.board

import client.ProductPreview

suspend fun ProductsFavoritesController.productsFavoritesRemoveAction(
    product: ProductPreview,
) {
    // Storage is updated first, so if removal throws, the emitted list stays unchanged.
    favoritesDao.removeFavoriteById(product.id)

    favoritesChannel.send(favoritesChannel.value.withoutItem(product.id))
}
