/*
 * Fills a cart over a file-backed database, then hands ShoppingCartChecker a CartUpdate that lists
 * each cart product with its user and shop prices and quantities. The checker must return only the
 * changed lines, each carrying the quantity the cart holds for it.
 */
package ru.syneren.eshop.domain.shoppingcart

import client.GeneratedProductPreview
import client.GeneratedShopProduct
import client.PriceOrAvailabilityChanged
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.syneren.eshop.AppRepositories
import ru.syneren.eshop.NoAnalytics
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.entity.shoppingCart.CartUpdate
import ru.syneren.eshop.productcache.ProductPreviewCache
import ru.syneren.eshop.productcache.RecentProductsCache
import ru.syneren.eshop.productcache.ShoppingCartItemsCache
import ru.syneren.eshop.recommendations.RecommendationsController

@RunWith(RobolectricTestRunner::class)
class ShoppingCartCheckerTest {

    private val database = AppRepositories.createDatabase(
        AndroidSqliteDriver(AppRepositories.getSchema(), RuntimeEnvironment.getApplication(), "checker.db")
    )
    private val work = WorkContextHolder(Dispatchers.Unconfined)

    private fun product(id: String) = GeneratedProductPreview(id, "Tea $id", null, "", 2.5, null, 1.0, "pcs", false, false)

    @Test
    fun findsTheLinesWithAnotherPriceOrTooLittleStock() = runBlocking {
        val cart = ShoppingCartController(
            RecommendationsController(RecentProductsCache(database), ProductPreviewCache(database), work),
            ShoppingCartItemsCache(database), ProductPreviewCache(database), NoAnalytics, NoAnalytics, work
        )
        val (tea, cup, jam) = listOf(product("tea"), product("cup"), product("jam"))
        // tea, added twice, becomes one line of 2, while cup and jam hold 1 each.
        cart.addProduct(tea)
        cart.addProduct(tea)
        cart.addProduct(cup)
        cart.addProduct(jam)
        // tea's shop price of 3.0 differs from the 2.5 the user saw, and cup has 0 available
        // against 1 wanted. jam matches on price and has 1 available for 1 wanted, so it is
        // unchanged.
        val update = CartUpdate(PriceOrAvailabilityChanged(listOf(
            GeneratedShopProduct(tea, userPrice = 2.5, shopPrice = 3.0, availableQuantity = 5, userQuantity = 2),
            GeneratedShopProduct(cup, userPrice = 2.5, shopPrice = 2.5, availableQuantity = 0, userQuantity = 1),
            GeneratedShopProduct(jam, userPrice = 2.5, shopPrice = 2.5, availableQuantity = 1, userQuantity = 1),
        )))

        val changed = ShoppingCartChecker(cart).findChangedItems(update)

        // jam is left out, and tea keeps its cart quantity of 2.
        assertEquals(listOf("tea" to 2, "cup" to 1), changed.map { it.productPreview.id to it.quantity })
    }
}
