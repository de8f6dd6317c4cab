package ru.syneren.eshop.cache

/**
 * Favorites are removed by product id and observed as FavoriteProduct.
 */
interface FavoritesCache {
    fun remove(productId: String)
    fun removeByProductId(productId: String)
    fun clear()
    fun observeFavorites(): com.squareup.sqldelight.Query<FavoriteProduct>
}
