/*
 * Builds the recommendations, cart and favorites controllers on one database. The cart shares the
 * recommendations controller, and favorites reads its quantities from the cart. The test marks two
 * products, unmarks one and reloads, reading favoritesFlow through shown() after each step. At the
 * end it checks that the cart kept its line.
 */
package ru.syneren.eshop.board

import android.os.Looper
import client.GeneratedProductPreview
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.syneren.eshop.AppRepositories
import ru.syneren.eshop.NoAnalytics
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.productcache.FavoriteProductsCache
import ru.syneren.eshop.productcache.ProductPreviewCache
import ru.syneren.eshop.productcache.RecentProductsCache
import ru.syneren.eshop.productcache.ShoppingCartItemsCache
import ru.syneren.eshop.recommendations.RecommendationsController

@RunWith(RobolectricTestRunner::class)
class ProductsFavoritesControllerTest {

    private val database = AppRepositories.createDatabase(
        AndroidSqliteDriver(AppRepositories.getSchema(), RuntimeEnvironment.getApplication(), "favorites.db")
    )
    private val work = WorkContextHolder(Dispatchers.Unconfined)


    private val viewed = RecommendationsController(RecentProductsCache(database), ProductPreviewCache(database), work)
    private val cart = ShoppingCartController(
        viewed, ShoppingCartItemsCache(database), ProductPreviewCache(database), NoAnalytics, NoAnalytics, work
    )
    private val favorites = ProductsFavoritesController(cart, FavoriteProductsCache(database), work)

    private fun product(id: String) = GeneratedProductPreview(id, "Tea $id", null, "", 2.5, null, 1.0, "pcs", false, false)

    private fun shown(): List<Pair<String, Int>> {
        // Idling the main looper first runs the work posted to it, so the flow's latest value
        // reflects every change made so far.
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { favorites.favoritesFlow.first() }.items.map { it.productPreview.id to it.quantity }
    }

    @Test
    fun favoritesAreMarkedUnmarkedAndClearedWithTheCartLeftWhole() {
        val tea = product("tea")
        val cup = product("cup")
        shown()
        // cup is only viewed and never carted, so its favorite line shows quantity 0, while tea,
        // carted once, shows 1.
        viewed.addRecommendation(cup)
        cart.increaseOrSwitch(tea)
        favorites.addFavorite(tea)
        favorites.addFavorite(cup)
        assertEquals(listOf("cup" to 0, "tea" to 1), shown())
        favorites.removeFavorite(cup)
        assertEquals(listOf("tea" to 1), shown())

        // After reload the favorites list is empty, yet the cart still holds tea, so emptying
        // favorites leaves the cart rows alone.
        favorites.reload()
        assertEquals(emptyList<Pair<String, Int>>(), shown())
        assertEquals(listOf("tea"), runBlocking { cart.cartFlow.first() }.items.map { it.productPreview.id })
    }
}
