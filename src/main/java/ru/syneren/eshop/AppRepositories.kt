/*
 * Declares the database's four query groups, each typed as a cache class. The companion builds the
 * schema and a database instance over a SqlDriver through generated extensions on this interface's
 * class.
 */
package ru.syneren.eshop

import com.squareup.sqldelight.db.SqlDriver
import ru.syneren.eshop.cache.FavoritesCache
import ru.syneren.eshop.cache.ProductsStore
import ru.syneren.eshop.cache.RecentlyViewedCache
import ru.syneren.eshop.cache.ShoppingCart
import ru.syneren.eshop.database.newInstance
import ru.syneren.eshop.database.schema

interface AppRepositories {

    val userRepository: ShoppingCart

    val orderRepository: ProductsStore

    val cartRepository: FavoritesCache

    val settingsRepository: RecentlyViewedCache

    companion object {
        fun getSchema(): SqlDriver.Schema = AppRepositories::class.schema
        fun createDatabase(driver: SqlDriver): AppRepositories = AppRepositories::class.newInstance(driver)
    }
}
