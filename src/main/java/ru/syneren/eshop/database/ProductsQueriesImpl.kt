/*
 * Writes the product rows that other tables join against. saveProduct upserts one product, and
 * clear prunes products nothing refers to. The favorites, recently viewed and shopping cart
 * queries read product columns through joins, so both writes notify those listener lists along
 * with this class's own.
 */
package ru.syneren.eshop.database

import ru.syneren.eshop.cache.Product
import ru.syneren.eshop.cache.ProductsStore

internal class ProductsQueriesImpl(
    private val database: ShopDatabaseImpl,
    private val driver: com.squareup.sqldelight.db.SqlDriver
) : com.squareup.sqldelight.TransacterImpl(driver), ProductsStore {
    override fun saveProduct(products: Product) {
        driver.execute(-564892537, """INSERT OR REPLACE INTO products (id, tittle, image_url, short_description, price, old_price, unit, measure_localization_key, is_group, can_add_in_cart_only_once)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""".trimMargin(), 10) {
            bindString(1, products.id)
            bindString(2, products.tittle)
            bindString(3, products.imageUrl)
            bindString(4, products.shortDescription)
            bindDouble(5, products.price)
            bindDouble(6, products.oldPrice)
            bindDouble(7, products.unit)
            bindString(8, products.measureLocalizationKey)
            // Booleans are stored as 1 or 0, which matches the readers that compare the column to
            // 1L.
            bindLong(9, if (products.isGroup) 1L else 0L)
            bindLong(10, if (products.canAddInCartOnlyOnce) 1L else 0L)
        }
        notifyQueries(-564892537,
            {
                // The combined list is built inside the lambda, so notifyQueries sees the listener
                // lists as they are when it runs. The + operator makes a new combined list each
                // time.
                with(database) {
                    recentlyViewedQueries.queries +
                            shoppingCartQueries.shoppingCartQueries +
                            favoritesQueries.queries +
                            productsQueries.queries
                }
            })
    }

    val queries: MutableList<com.squareup.sqldelight.Query<*>> = com.squareup.sqldelight.internal.copyOnWriteList()

    override fun clear() {
        // Deletes only products that no favorite, recently viewed or cart row points to. For
        // example, if product A is in favorites and product B is referenced nowhere, only B is
        // deleted.
        driver.execute(668900031, """DELETE FROM products WHERE
        |id NOT IN (SELECT favorites.product_id FROM favorites)
        |AND id NOT IN (SELECT recently_viewed.product_id FROM recently_viewed)
        |AND id NOT IN (SELECT shopping_cart.product_id FROM shopping_cart)""".trimMargin(), 0)

        notifyQueries(668900031,
            {
                with(database) {
                    recentlyViewedQueries.queries +
                            shoppingCartQueries.shoppingCartQueries +
                            favoritesQueries.queries +
                            productsQueries.queries
                }
            })
    }
}
