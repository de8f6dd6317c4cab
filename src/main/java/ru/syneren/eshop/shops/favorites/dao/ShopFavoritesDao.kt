/*
 * Stores favorite shop IDs: read all, add one, remove one.
 */
package ru.syneren.eshop.shops.favorites.dao

interface ShopFavoritesDao {

    fun getShopIds(): List<String>

    fun add(shopId: String)

    fun remove(shopId: String)
}
