/*
 * Tests ShoppingCartController over a SQLite database that Robolectric provides, with every
 * controller in a test built over the same "cart.db" so that a new controller reads what an
 * earlier one stored. controller() builds the RecommendationsController, the stored cart, the
 * ProductPreviewCache, NoAnalytics for both analytics slots and a WorkContextHolder. lines()
 * reduces the first cart emitted by cartFlow to (product id, quantity) pairs. The first test adds,
 * removes and clears lines. The second slows the stored cart's getItems to check that a line added
 * during loading is not lost.
 */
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
import ru.syneren.eshop.cart.remote.CartRemoteApi
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.productcache.ProductPreviewCache
import ru.syneren.eshop.productcache.RecentProductsCache
import ru.syneren.eshop.productcache.ShoppingCartItemsCache
import ru.syneren.eshop.recommendations.RecommendationsController
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class ShoppingCartControllerTest {

    /**
     * One database is shared by every controller this instance creates, which is what lets the
     * later controllers at 56 and 60 see earlier changes.
     */
    private val database = AppRepositories.createDatabase(
        AndroidSqliteDriver(AppRepositories.getSchema(), RuntimeEnvironment.getApplication(), "cart.db")
    )
    /**
     * Dispatchers.Unconfined starts coroutines on the calling thread, so with this holder the
     * controller's work begins inside the call that triggers it.
     */
    private val work = WorkContextHolder(Dispatchers.Unconfined)


    /**
     * By default the stored cart is a new ShoppingCartItemsCache over the shared database; the
     * second test passes its own store and work context instead.
     */
    private fun controller(stored: CartRemoteApi = ShoppingCartItemsCache(database), work: WorkContextHolder = this.work) = ShoppingCartController(
        RecommendationsController(RecentProductsCache(database), ProductPreviewCache(database), work),
        stored, ProductPreviewCache(database), NoAnalytics, NoAnalytics, work
    )

    /**
     * Blocks until cartFlow emits once and keeps the item order; for example, tea added twice and
     * cup once gives [("tea", 2), ("cup", 1)].
     */
    private fun ShoppingCartController.lines() =
        runBlocking { cartFlow.first() }.items.map { it.productPreview.id to it.quantity }

    /**
     * Every preview differs only in id and title ("Tea <id>"); all of them cost 2.5.
     */
    private fun product(id: String) = GeneratedProductPreview(id, "Tea $id", null, "", 2.5, null, 1.0, "pcs", false, false)

    @Test
    fun linesAreAddedIncreasedDecreasedAndKeptForTheNextController() {
        val cart = controller()
        val tea = product("tea")
        val cup = product("cup")
        // The second call on the same product raises tea's quantity to 2 rather than adding a
        // second tea line.
        cart.increaseOrSwitch(tea)
        cart.increaseOrSwitch(tea)
        cart.increaseOrSwitch(cup)
        assertEquals(listOf("tea" to 2, "cup" to 1), cart.lines())
        // Decreasing cup from 1 removes its line entirely, as the assertion at 54 shows, rather
        // than leaving it with quantity 0.
        cart.decrease(tea)
        cart.decrease(cup)
        assertEquals(listOf("tea" to 1), cart.lines())

        // A new controller over the same database loads the one remaining line from storage.
        val next = controller()
        assertEquals(listOf("tea" to 1), next.lines())
        next.clear()
        assertEquals(emptyList<Pair<String, Int>>(), next.lines())
        // A third controller also sees an empty cart, so clear() reached storage and did not only
        // change the second controller's state.
        assertEquals(emptyList<Pair<String, Int>>(), controller().lines())
    }

    /** A product added while the stored cart still loads stays in the cart once it has loaded. */
    @Test
    fun aLineAddedWhileTheCartLoadsIsKept() {
        val stored = ShoppingCartItemsCache(database)
        val loading = CountDownLatch(1)
        // Delegates every call to the real store except getItems, which releases the latch after
        // reading and then sleeps 300 ms, keeping the load unfinished while the test acts.
        val slowStore = object : CartRemoteApi by stored {
            override fun getItems() = stored.getItems().also { loading.countDown(); Thread.sleep(300) }
        }
        // Dispatchers.Default lets getItems run off the test thread; otherwise loading.await()
        // below could not return while the load is still sleeping.
        val cart = controller(slowStore, WorkContextHolder(Dispatchers.Default))
        loading.await()
        // Added after getItems has read the stored items but before the load has finished.
        cart.increaseOrSwitch(product("tea"))
        // One second outlasts the 300 ms delay in getItems, so the load has completed before the
        // check.
        Thread.sleep(1000)
        assertEquals(listOf("tea" to 1), cart.lines())
    }
}
