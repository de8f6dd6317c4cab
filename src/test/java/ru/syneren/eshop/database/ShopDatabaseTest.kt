/*
 * Works on the generated repositories directly. One test checks that clearing favorites spares the
 * cart, and the other checks that the recently viewed list is cut to ten.
 */
package ru.syneren.eshop.database

import org.robolectric.RuntimeEnvironment
import com.squareup.sqldelight.android.AndroidSqliteDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.syneren.eshop.AppRepositories
import ru.syneren.eshop.cache.Product
import ru.syneren.eshop.productcache.RecentProductsCache

@RunWith(RobolectricTestRunner::class)
class ShopDatabaseTest {

    private val database = AppRepositories.createDatabase(
        AndroidSqliteDriver(AppRepositories.getSchema(), RuntimeEnvironment.getApplication(), "shop.db")
    )

    private fun product(id: String) = Product(id, "Tea $id", null, "black", 2.5, null, 1.0, "pcs", false, false)

    @Test
    fun clearingFavoritesLeavesTheCartWhole() {
        // Both products are saved before the cart and favorite rows name them by id.
        database.orderRepository.saveProduct(product("1"))
        database.orderRepository.saveProduct(product("2"))
        database.userRepository.setCount("1", 3)
        database.cartRepository.addFavoriteById("2")
        assertEquals(listOf("2"), database.cartRepository.observeFavorites().executeAsList().map { it.product_id })

        // This clears only cartRepository's favorites, so the count of 3 for product 1, kept by
        // userRepository, must survive.
        database.cartRepository.clear()

        assertEquals(emptyList<String>(), database.cartRepository.observeFavorites().executeAsList().map { it.product_id })
        assertEquals(listOf("1" to 3), database.userRepository.observeCart().executeAsList().map { it.product_id to it.count })
    }

    @Test
    fun recentlyViewedKeepsTheNewestTen() {
        val recent = RecentProductsCache(database)
        (1..12).forEach {
            database.orderRepository.saveProduct(product("$it"))
            // The viewed times run from 1 to 12, so the two oldest, 1 and 2, drop out and 3 to 12
            // stay, oldest first.
            recent.addRecentlyViewed("$it", it.toLong())
        }
        assertEquals((3..12).map { "$it" }, recent.getRecentlyViewed().map { it.id })
    }
}
