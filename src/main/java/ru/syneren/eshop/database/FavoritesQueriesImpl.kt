package ru.syneren.eshop.database

import ru.syneren.eshop.cache.FavoriteProduct
import ru.syneren.eshop.cache.FavoritesCache

class FavoritesQueriesImpl(
    private val database: ShopDatabaseImpl,
    private val driver: f.f.a.h.d_2
) : f.f.a.f_2(driver), FavoritesCache {
    override fun observeFavorites(): f.f.a.b<FavoriteProduct> = query(::FavoriteProduct)

    val queries: MutableList<f.f.a.b<*>> = f.f.a.i.a.a()

    /**
     * Columns are read by position from SELECT *, favorites columns first and then products
     * columns. Adding or reordering a column in either table shifts every index below. A NULL at a
     * !! position throws. Flags are stored as 1 or 0, and any other value reads as false.
     */
    fun <T : Any> query(mapper: (String, String, String, String?, String, Double, Double?, Double, String, Boolean, Boolean) -> T):
            f.f.a.b<T> {
        return f.f.a.c.a(952257652, queries, driver, "Favorite.sq", "favoritesFullAll", "SELECT * FROM favorites JOIN products ON product_id=products.id", { cursor ->
            mapper(
                cursor.getString(0)!!,
                cursor.getString(1)!!,
                cursor.getString(2)!!,
                cursor.getString(3),
                cursor.getString(4)!!,
                cursor.X(5)!!,
                cursor.X(6),
                cursor.X(7)!!,
                cursor.getString(8)!!,
                cursor.r0(9)!! == 1L,
                cursor.r0(10)!! == 1L
            )
        })
    }

    override fun removeByProductId(product_id: String) {
        // On a conflict with a stored row, OR REPLACE overwrites that row instead of failing.
        driver.U(-23834168, """INSERT OR REPLACE INTO favorites(product_id)
        |VALUES (?)""".trimMargin(), 1) {
            bindString(1, product_id)
        }
        p(-23834168, { database.favoritesQueries.queries })
    }

    override fun remove(product_id: String) {
        driver.U(-886097411, """DELETE FROM favorites WHERE product_id=?""", 1) {
            bindString(1, product_id)
        }
        p(-886097411, { database.favoritesQueries.queries })
    }

    override fun clear() {
        driver.U(-1427709516, """DELETE FROM shopping_cart""", 0)
        p(-1427709516, { database.shoppingCartQueries.queries })
    }
}
