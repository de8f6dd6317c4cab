/*
 * Favorites keyed by product id, with a SQLDelight query to observe the saved rows.
 */
package ru.syneren.eshop.cache

interface FavoritesCache {
    fun removeFavoriteById(productId: String)
    fun addFavoriteById(productId: String)
    fun clear()
    fun observeFavorites(): com.squareup.sqldelight.Query<FavoriteProduct>
}
