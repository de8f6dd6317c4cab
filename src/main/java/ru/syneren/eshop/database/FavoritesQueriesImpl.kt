/*
 * Keeps a user's favorite products in SQLite via SQLDelight. observeFavorites returns a live query
 * that joins favorites to products and is registered in queries. Each write then notifies that
 * list, so observers re-run the query. Only the favorites table is written here, never products.
 */
package ru.syneren.eshop.database

import ru.syneren.eshop.cache.FavoriteProduct
import ru.syneren.eshop.cache.FavoritesCache

internal class FavoritesQueriesImpl(
    val database: ShopDatabaseImpl,
    private val driver: com.squareup.sqldelight.db.SqlDriver
) : com.squareup.sqldelight.TransacterImpl(driver), FavoritesCache {
    override fun observeFavorites(): com.squareup.sqldelight.Query<FavoriteProduct> = query(::FavoriteProduct)

    /**
     * Copy-on-write, so listeners can be added or removed while a notification iterates over the
     * list.
     */
    val queries: MutableList<com.squareup.sqldelight.Query<*>> = com.squareup.sqldelight.internal.copyOnWriteList()

    fun <T : Any> query(mapper: (String, String, String, String?, String, Double, Double?, Double, String, Boolean, Boolean) -> T):
            com.squareup.sqldelight.Query<T> {
        // Only columns 3 and 6 may be NULL; a NULL in any other column makes !! throw. Flags are
        // stored as integers, and only 1 maps to true.
        return com.squareup.sqldelight.Query(952257652, queries, driver, "Favorite.sq", "favoritesFullAll", "SELECT * FROM favorites JOIN products ON product_id=products.id", { cursor ->
            mapper(
                cursor.getString(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2)!!,
                cursor.getString(3),
                cursor.getString(4)!!,
                cursor.getDouble(5)!!,
                cursor.getDouble(6),
                cursor.getDouble(7)!!,
                cursor.getString(8)!!,
                cursor.getLong(9)!! == 1L,
                cursor.getLong(10)!! == 1L
            )
        })
    }

    override fun addFavoriteById(product_id: String) {
        // OR REPLACE replaces a row that breaks a uniqueness rule instead of failing, so adding
        // the same id twice does not throw.
        driver.execute(-23834168, """INSERT OR REPLACE INTO favorites(product_id)
        |VALUES (?)""".trimMargin(), 1) {
            bindString(1, product_id)
        }
        notifyQueries(-23834168, { database.favoritesQueries.queries })
    }

    override fun removeFavoriteById(product_id: String) {
        driver.execute(-886097411, """DELETE FROM favorites WHERE product_id=?""", 1) {
            bindString(1, product_id)
        }
        notifyQueries(-886097411, { database.favoritesQueries.queries })
    }

    /**
     * Removes every favorite but keeps the product rows. Listeners are notified even if the table
     * was already empty.
     */
    override fun clear() {
        driver.execute(-1427709516, """DELETE FROM favorites""", 0)
        notifyQueries(-1427709516, { database.favoritesQueries.queries })
    }
}
