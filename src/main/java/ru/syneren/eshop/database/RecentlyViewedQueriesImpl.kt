/*
 * Records when products were viewed and exposes them as live queries. There are two listener
 * lists: queries for the joined product list and countQueries for the row count. saveTime,
 * invalidate and remove each change recently_viewed and then notify both lists, so both views
 * refresh after any write.
 */
package ru.syneren.eshop.database

import ru.syneren.eshop.cache.RecentlyViewedCache
import ru.syneren.eshop.cache.RecentlyViewedProduct

internal class RecentlyViewedQueriesImpl(private val database: ShopDatabaseImpl, private val driver: com.squareup.sqldelight.db.SqlDriver) : com.squareup.sqldelight.TransacterImpl(driver), RecentlyViewedCache {
    /**
     * Listeners of the recently_viewed–products join built by query. The list is copy-on-write, so
     * listeners can change during a notification.
     */
    val queries: MutableList<com.squareup.sqldelight.Query<*>> = com.squareup.sqldelight.internal.copyOnWriteList()

    /**
     * Queries listening to the number of entries.
     */
    val countQueries: MutableList<com.squareup.sqldelight.Query<*>> = com.squareup.sqldelight.internal.copyOnWriteList()

    /**
     * Emits the number of rows with a non-null product_id, for example 3 after three distinct
     * products were viewed, and is registered only in countQueries.
     */
    override fun observeTimestamp(): com.squareup.sqldelight.Query<Long> {
        return com.squareup.sqldelight.Query(-302839290, countQueries, driver, "RecentlyViewed.sq", "count", "SELECT count(product_id) FROM recently_viewed", { cursor ->
            cursor.getLong(0)!!
        })
    }

    override fun observeRecentlyViewed(): com.squareup.sqldelight.Query<RecentlyViewedProduct> = query(::RecentlyViewedProduct)

    fun <T : Any> query(mapper: (String, Long, String, String, String?, String, Double, Double?, Double, String, Boolean, Boolean) -> T): com.squareup.sqldelight.Query<T> {
        // Only columns 4 and 7 may be NULL; a NULL in any other column makes !! throw. Flag
        // columns are true only when they equal 1.
        return com.squareup.sqldelight.Query(1754827933, queries, driver, "RecentlyViewed.sq", "recentlyViewedFullAll", """SELECT * FROM recently_viewed JOIN products ON recently_viewed.product_id = products.id""", { cursor ->
            mapper(
                cursor.getString(0)!!,
                cursor.getLong(1)!!,
                cursor.getString(2)!!,
                cursor.getString(3)!!,
                cursor.getString(4),
                cursor.getString(5)!!,
                cursor.getDouble(6)!!,
                cursor.getDouble(7),
                cursor.getDouble(8)!!,
                cursor.getString(9)!!,
                cursor.getLong(10)!! == 1L,
                cursor.getLong(11)!! == 1L
            )
        })
    }

    override fun saveTime(product_id: String, createdAt: Long) {
        // OR REPLACE replaces a row that conflicts on a unique key, so viewing a product again can
        // refresh its created_at instead of failing.
        driver.execute(-1694170280, """INSERT OR REPLACE INTO recently_viewed(product_id, created_at)
        |VALUES (?, ?)""".trimMargin(), 2) {
            bindString(1, product_id)
            bindLong(2, createdAt)
        }
        notifyQueries(-1694170280, { database.recentlyViewedQueries.queries + database.recentlyViewedQueries.countQueries })
    }

    override fun invalidate() {
        // This deletes the product viewed longest ago (the smallest created_at). On ties only one product_id is
        // picked. An empty table deletes nothing.
        driver.execute(457158353, """DELETE FROM recently_viewed WHERE product_id IN(SELECT product_id FROM recently_viewed ORDER BY created_at ASC LIMIT 1)""", 0)
        // Both lists are notified even when the table was empty and nothing was deleted.
        notifyQueries(457158353, { database.recentlyViewedQueries.queries + database.recentlyViewedQueries.countQueries })
    }

    override fun remove(product_id: String) {
        // An unknown id deletes nothing, but both lists are still notified.
        driver.execute(-378118547, """DELETE FROM recently_viewed WHERE product_id=?""", 1) {
            bindString(1, product_id)
        }
        notifyQueries(-378118547, { database.recentlyViewedQueries.queries + database.recentlyViewedQueries.countQueries })
    }

}
