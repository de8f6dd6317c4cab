/*
 * Creates one transacter over a driver along with four query objects that share that driver and
 * this database. The AppRepositories properties return them as follows: cartRepository the
 * favorites queries, orderRepository the products queries, settingsRepository the recently viewed
 * queries, and userRepository the shopping cart queries.
 */
package ru.syneren.eshop.database

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import ru.syneren.eshop.AppRepositories

internal class ShopDatabaseImpl(driver: SqlDriver): TransacterImpl(driver),
    AppRepositories {
    /**
     * Passing this lets each query object reach its siblings' listener lists, as
     * ShoppingCartQueriesImpl does through database.userRepository when it notifies.
     */
    val favoritesQueries: FavoritesQueriesImpl = FavoritesQueriesImpl(this, driver)
    val productsQueries: ProductsQueriesImpl =
        ProductsQueriesImpl(
            this,
            driver
        )
    val recentlyViewedQueries: RecentlyViewedQueriesImpl =
        RecentlyViewedQueriesImpl(
            this,
            driver
        )
    val shoppingCartQueries: ShoppingCartQueriesImpl =
        ShoppingCartQueriesImpl(
            this,
            driver
        )

    /**
     * The getters return the fields built above, so every access yields the same instance.
     */
    override val cartRepository: FavoritesQueriesImpl
        get() {
            return favoritesQueries
        }

    override val orderRepository: ProductsQueriesImpl
        get() {
            return productsQueries
        }

    override val settingsRepository: RecentlyViewedQueriesImpl
        get() {
            return recentlyViewedQueries
        }

    override val userRepository: ShoppingCartQueriesImpl
        get() {
            return shoppingCartQueries
        }
}
