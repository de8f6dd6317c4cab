/*
 * Two tests against a StandInClient whose property initializers fetch a config and create three
 * orders, keeping their ids in creation order. The cart test fills a cart with two teas and checks
 * what ShoppingCartPresenter shows: the line, the relevant orders newest first and the total. It
 * then checks that checkout passes the cart on. The history test sets a page size of 2, checks the
 * first page shown by OrdersPresenter, and checks that loadFirstOrder appends the remaining order.
 * Each test fills the global di with only the bindings its presenter uses.
 */
package ru.syneren.eshop.presentation.platform

import client.idleUntil
import android.os.Looper
import client.ApiResultLoader
import client.ConfigFetcher
import client.ConfigState
import client.GeneratedGetOrderPreviewsList
import client.GeneratedGetRelevantOrders
import client.GeneratedProductPreview
import client.GetConfig
import client.OrderPreview
import client.OrderPreviewsListApiImpl
import client.StandInClient
import client.UpdateRequiredAlert
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.syneren.eshop.AppRepositories
import ru.syneren.eshop.NoAnalytics
import ru.syneren.eshop.di
import ru.syneren.eshop.di.WorkContextHolder
import ru.syneren.eshop.domain.shoppingcart.ShoppingCartController
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.presentation.AnalyticsTracker
import ru.syneren.eshop.presentation.FirebaseAnalytic
import ru.syneren.eshop.productcache.ProductPreviewCache
import ru.syneren.eshop.productcache.RecentProductsCache
import ru.syneren.eshop.productcache.ShoppingCartItemsCache
import ru.syneren.eshop.recommendations.RecommendationsController
import summer.android.PresenterHolder

/**
 * The cart screen (lines, total, relevant orders, checkout with the cart) and the order history
 * (first page on attach, the page after the last order added) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CartAndOrdersPresenterTest {
    private val standIn = StandInClient()
    private val config = runBlocking { GetConfig(ConfigFetcher(standIn.dependencies)).execute() }
    /**
     * Each order has one kefir line for pickup at point "msk-1", paid in cash; its id is read from
     * the preview in the second part of create's result, so ids[0] is the oldest order.
     */
    private val ids = (1..3).map {
        val body = Json.plain.parseJson("""{"items": [{"productId": "kefir", "quantity": 1, "price": 79.0}],
            "receivingWay": "pickup", "pickupAddress": {"pointId": "msk-1"}, "payment": {"methodId": "cash"}}""") as JsonObject
        standIn.server.orders.create(body, standIn.server.baseUrl).second.getObject("preview").getPrimitive("id").content
    }

    @After
    fun stop() = standIn.stop()

    class CartView : OrderCreationView {
        var checkedOut: ShoppingCart? = null
        override var items = emptyList<ShoppingCart.Item>()
        override var relevantOrders = emptyList<OrderPreview>()
        override var totalPrice = 0.0
        override var isLoading = false
        override val finishCallback: (ConfigState) -> Unit = {}
        override val errorCallback: (String, ConfigState) -> Unit = { _, _ -> }
        override val ordersCallback: () -> Unit = {}
        override val itemChangedCallback: (ShoppingCart, ConfigState) -> Unit = { cart, _ -> checkedOut = cart }
        override val orderCallback: (OrderPreview, ConfigState) -> Unit = { _, _ -> }
        override val itemsCallback: () -> Unit = {}
        // Runs blocks at once, so view fields change as soon as the presenter posts them.
        override val uiDispatcher: (() -> Unit) -> Unit = { it() }
        override val errorHandler: (UpdateRequiredAlert) -> Unit = {}
    }

    @Test
    fun cartLinesRelevantOrdersAndCheckout() {
        val database = AppRepositories.createDatabase(
            AndroidSqliteDriver(AppRepositories.getSchema(), RuntimeEnvironment.getApplication(), "cart-screen.db")
        )
        val work = WorkContextHolder(Dispatchers.Unconfined)
        val cart = ShoppingCartController(
            RecommendationsController(RecentProductsCache(database), ProductPreviewCache(database), work),
            ShoppingCartItemsCache(database), ProductPreviewCache(database), NoAnalytics, NoAnalytics, work
        )
        di = Kodein {
            bind<GeneratedGetRelevantOrders>() with instance(GeneratedGetRelevantOrders(ApiResultLoader(standIn.dependencies)))
            bind<ShoppingCartController>() with instance(cart)
            bind<FirebaseAnalytic>() with instance(NoAnalytics)
            bind<AnalyticsTracker>() with instance(NoAnalytics)
        }
        val tea = GeneratedProductPreview("tea", "Tea", null, "", 2.5, null, 1.0, "pcs", false, false)
        // Two increases on the same product give one line with quantity 2, so the total is 2 × 2.5
        // = 5.0.
        cart.increaseOrSwitch(tea)
        cart.increaseOrSwitch(tea)

        val view = CartView()
        val presenter = PresenterHolder({ ShoppingCartPresenter({ false }, config) }, view)
            .apply { initPresenter(); attachView() }.requirePresenter()
        // Waits for both the relevant orders from the server and the cart lines.
        idleUntil { view.relevantOrders.size == 3 && view.items.isNotEmpty() }
        // Relevant orders are listed newest first, the reverse of creation order.
        assertEquals(ids.reversed(), view.relevantOrders.map { it.id })
        assertEquals(listOf("tea" to 2), view.items.map { it.product.id to it.quantity })
        assertEquals(5.0, view.totalPrice, 0.001)

        // Checkout hands the current cart to itemChangedCallback, which the fake stores in
        // checkedOut.
        presenter.onCheckout()
        idleUntil { view.checkedOut != null }
        assertEquals(listOf("tea" to 2), view.checkedOut!!.items.map { it.product.id to it.quantity })
    }

    class HistoryView : OrdersView {
        override var orders: List<OrderPreview>? = null
        override var isLoading = false
        override val onOrderSelected: (OrderPreview, ConfigState) -> Unit = { _, _ -> }
        override val uiDispatcher: (() -> Unit) -> Unit = { it() }
        override val errorHandler: (UpdateRequiredAlert) -> Unit = {}
    }

    @Test
    fun historyFirstPageThenThePageAfterTheLastOrder() {
        // Set before the presenter exists, so that the first page already holds only 2 orders.
        standIn.server.orders.pageSize = 2
        di = Kodein {
            bind<GeneratedGetOrderPreviewsList>() with instance(GeneratedGetOrderPreviewsList(OrderPreviewsListApiImpl(standIn.dependencies)))
        }
        val view = HistoryView()
        val presenter = PresenterHolder({ OrdersPresenter(config) }, view)
            .apply { initPresenter(); attachView() }.requirePresenter()
        idleUntil { view.orders != null }
        // The first page holds the two newest orders, ids[2] then ids[1].
        assertEquals(listOf(ids[2], ids[1]), view.orders!!.map { it.id })

        // Loads the page after the last order shown, which adds the remaining oldest order and
        // keeps the list newest first.
        presenter.loadFirstOrder()
        idleUntil { view.orders!!.size == 3 }
        assertEquals(ids.reversed(), view.orders!!.map { it.id })
    }
}
