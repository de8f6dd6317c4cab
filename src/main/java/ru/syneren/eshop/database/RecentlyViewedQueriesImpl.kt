package ru.syneren.eshop.database

import ru.syneren.eshop.cache.RecentlyViewedCache
import ru.syneren.eshop.cache.RecentlyViewedProduct

class RecentlyViewedQueriesImpl(private val database: ShopDatabaseImpl, private val driver: f.f.a.h.d_2) : f.f.a.f_2(driver), RecentlyViewedCache {
    val queries: MutableList<f.f.a.b<*>> = f.f.a.i.a.a()

    /**
     * Queries listening to the number of entries.
     */
    val countQueries: MutableList<f.f.a.b<*>> = f.f.a.i.a.a()

    override fun observeTimestamp(): f.f.a.b<Long> {
        // count() always returns one row, 0 on an empty table, so the !! below never meets NULL.
        return f.f.a.c.a(-302839290, countQueries, driver, "RecentlyViewed.sq", "count", "SELECT count(product_id) FROM recently_viewed", { cursor ->
            cursor.r0(0)!!
        })
    }

    override fun observeRecentlyViewed(): f.f.a.b<RecentlyViewedProduct> = query(::RecentlyViewedProduct)

    /**
     * Positions follow SELECT *, with recently_viewed columns first and then products columns. A
     * schema change in either table shifts every index. Flags read true only for 1.
     */
    fun <T : Any> query(mapper: (String, Long, String, String, String?, String, Double, Double?, Double, String, Boolean, Boolean) -> T): f.f.a.b<T> {
        return f.f.a.c.a(1754827933, queries, driver, "RecentlyViewed.sq", "recentlyViewedFullAll", """SELECT * FROM recently_viewed JOIN products ON recently_viewed.product_id = products.id""", { cursor ->
            mapper(
                cursor.getString(0)!!,
                cursor.r0(1)!!,
                cursor.getString(2)!!,
                cursor.getString(3)!!,
                cursor.getString(4),
                cursor.getString(5)!!,
                cursor.X(6)!!,
                cursor.X(7),
                cursor.X(8)!!,
                cursor.getString(9)!!,
                cursor.r0(10)!! == 1L,
                cursor.r0(11)!! == 1L
            )
        })
    }

    override fun saveTime(product_id: String, createdAt: Long) {
        // A conflicting row is replaced rather than rejected, so viewing a product again stores
        // the new createdAt.
        driver.U(-1694170280, """INSERT OR REPLACE INTO recently_viewed(product_id, created_at)
        |VALUES (?, ?)""".trimMargin(), 2) {
            bindString(1, product_id)
            d(2, createdAt)
        }
        // Both lists are passed because a new row changes the joined list and the count.
        p(-1694170280, { database.recentlyViewedQueries.queries + database.recentlyViewedQueries.countQueries })
    }

    override fun invalidate() {
        // This deletes the product with the greatest created_at. On ties only one product_id is
        // picked. An empty table deletes nothing.
        driver.U(457158353, """DELETE FROM recently_viewed WHERE product_id IN(SELECT product_id FROM recently_viewed ORDER BY created_at DESC LIMIT 1)""", 0)
        p(457158353, { database.recentlyViewedQueries.queries + database.recentlyViewedQueries.countQueries })
    }

    override fun remove(product_id: String) {
        driver.U(-378118547, """DELETE FROM recently_viewed WHERE product_id=?""", 1) {
            bindString(1, product_id)
        }
        p(-378118547, { database.recentlyViewedQueries.queries + database.recentlyViewedQueries.countQueries })
    }

}
