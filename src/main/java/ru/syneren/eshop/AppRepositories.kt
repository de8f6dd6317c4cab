package ru.syneren.eshop

import f.f.a.h.c
import f.f.a.h.d_2
import ru.syneren.eshop.cache.FavoritesCache
import ru.syneren.eshop.cache.ProductsStore
import ru.syneren.eshop.cache.RecentlyViewedCache
import ru.syneren.eshop.cache.ShoppingCart
import ru.syneren.eshop.database.newInstance
import ru.syneren.eshop.database.schema

interface AppRepositories {

    fun getUserRepository(): ShoppingCart

    fun getOrderRepository(): ProductsStore

    fun getCartRepository(): FavoritesCache

    fun getSettingsRepository(): RecentlyViewedCache

    /**
     * getSchema and createDatabase both use AppRepositories::class, so the schema matches what a
     * driver-built instance expects.
     */
    companion object {
        fun getSchema(): c = schema(AppRepositories::class)
        fun createDatabase(driver: d_2): AppRepositories = newInstance(AppRepositories::class, driver)
    }
}
