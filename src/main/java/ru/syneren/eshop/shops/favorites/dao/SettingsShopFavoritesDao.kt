package ru.syneren.eshop.shops.favorites.dao

import com.russhwolf.settings.Settings

/**
 * Keeps the favorite shops in the app's settings store, one key per shop ("favorite_shop_" and
 * the shop id), so adding or removing one shop touches only its own key.
 */
class SettingsShopFavoritesDao(private val settings: Settings) : ShopFavoritesDao {

    override fun getShopIds(): List<String> =
        settings.keys.filter { it.startsWith(KEY_PREFIX) }.map { it.removePrefix(KEY_PREFIX) }

    override fun add(shopId: String) = settings.putBoolean(KEY_PREFIX + shopId, true)

    override fun remove(shopId: String) = settings.remove(KEY_PREFIX + shopId)

    private companion object {
        const val KEY_PREFIX = "favorite_shop_"
    }
}
