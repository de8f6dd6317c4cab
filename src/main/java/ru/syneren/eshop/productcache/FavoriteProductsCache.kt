/*
 * Implements FavoritesDao by forwarding each call to the cart repository of AppRepositories.
 * Reading favorites runs the query on every access and converts each row with toProductPreview, so
 * callers get a freshly built list each time.
 */
package ru.syneren.eshop.productcache

import client.GeneratedProductPreview
import ru.syneren.eshop.AppRepositories
import ru.syneren.eshop.favorites.dao.FavoritesDao

class FavoriteProductsCache(
    private val database: AppRepositories
) : FavoritesDao {
    override fun removeFavoriteById(productId: String) {
        database.cartRepository.removeFavoriteById(productId)
    }

    override val favorites: List<GeneratedProductPreview> get() {
        return database.cartRepository.observeFavorites().executeAsList().map { it.toProductPreview() }
    }

    override fun addFavoriteById(productId: String) {
        database.cartRepository.addFavoriteById(productId)
    }

    override fun clearFavorites() {
        database.cartRepository.clear()
    }

}
