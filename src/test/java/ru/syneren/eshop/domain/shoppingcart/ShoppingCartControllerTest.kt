package ru.syneren.eshop.domain.shoppingcart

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
import ru.syneren.eshop.AppRepositories
import ru.syneren.eshop.NoAnalytics
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.productcache.ProductPreviewCache
import ru.syneren.eshop.productcache.RecentProductsCache
import ru.syneren.eshop.productcache.ShoppingCartItemsCache
import ru.syneren.eshop.recommendations.RecommendationsController

@RunWith(RobolectricTestRunner::class)
class ShoppingCartControllerTest {

    private val database = AppRepositories.createDatabase(
        AndroidSqliteDriver(AppRepositories.getSchema(), RuntimeEnvironment.getApplication(), "cart.db")
    )
    private val work = WorkContextHolder(Dispatchers.Unconfined)


    private fun controller() = ShoppingCartController(
        RecommendationsController(RecentProductsCache(database), ProductPreviewCache(database), work),
        ShoppingCartItemsCache(database), ProductPreviewCache(database), NoAnalytics, NoAnalytics, work
    )

    private fun ShoppingCartController.lines() =
        runBlocking { cartFlow.first() }.items.map { it.productPreview.id to it.quantity }

    private fun product(id: String) = GeneratedProductPreview(id, "Tea $id", null, "", 2.5, null, 1.0, "pcs", false, false)

    @Test
    fun linesAreAddedIncreasedDecreasedAndKeptForTheNextController() {
        val cart = controller()
        val tea = product("tea")
        val cup = product("cup")
        cart.increaseOrSwitch(tea)
        cart.increaseOrSwitch(tea)
        cart.increaseOrSwitch(cup)
        assertEquals(listOf("tea" to 2, "cup" to 1), cart.lines())
        cart.decrease(tea)
        cart.decrease(cup)
        assertEquals(listOf("tea" to 1), cart.lines())

        val next = controller()
        assertEquals(listOf("tea" to 1), next.lines())
        next.clear()
        assertEquals(emptyList<Pair<String, Int>>(), next.lines())
        assertEquals(emptyList<Pair<String, Int>>(), controller().lines())
    }
}
