/*
 * Storage contract for favorite products: a readable list of previews, plus add, remove and clear
 * operations by product id.
 */
package ru.syneren.eshop.favorites.dao

import client.GeneratedProductPreview

interface FavoritesDao {
    val favorites: List<GeneratedProductPreview>
    fun addFavoriteById(productId: String)
    fun removeFavoriteById(productId: String)
    fun clearFavorites()
}
