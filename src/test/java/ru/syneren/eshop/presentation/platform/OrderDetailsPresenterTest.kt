/*
 * Drives OrderDetailsPresenter through a PresenterHolder against the local server that
 * StandInClient runs, with a view that records what the presenter pushes into it. The attach
 * helper first fetches the config, then places an order on that server and reads it back. Only
 * after that does it bind GeneratedGetOrderDetails into the global di and attach the presenter.
 * Each test then polls the main looper until its condition on the view holds, and asserts on the
 * recorded details or alert.
 */
package ru.syneren.eshop.presentation.platform

import android.os.Looper
import client.ConfigFetcher
import client.ConfigState
import client.GeneratedGetOrderDetails
import client.GeneratedOrderDetails
import client.GeneratedProductPreview
import client.GetConfig
import client.OrderDetailsRepository
import client.StandInClient
import client.UpdateRequiredAlert
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.syneren.eshop.di
import summer.android.PresenterHolder

/**
 * The order details screen's presenter against the stand-in server: the details reach the view,
 * and an update-required answer reaches it as the alert.
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsPresenterTest {
    private val standIn = StandInClient()

    /**
     * Both details and alert stay null until the presenter sets orderDetails or calls
     * errorHandler. Reading orderDetails before any set throws through the !!.
     */
    class RealView : OrderDetailsView {
        var details: GeneratedOrderDetails? = null
        var alert: UpdateRequiredAlert? = null
        override var orderDetails: GeneratedOrderDetails
            get() = details!!
            set(value) { details = value }
        override var isLoading = false
        override val addToCartHandler: (GeneratedProductPreview, ConfigState) -> Unit = { _, _ -> }
        // Runs UI work inline on the calling thread, so the presenter's updates land in details
        // and alert right away.
        override val uiDispatcher: (() -> Unit) -> Unit = { it() }
        override val errorHandler: (UpdateRequiredAlert) -> Unit = { alert = it }
    }

    @After
    fun stop() = standIn.stop()

    private fun attach(view: RealView, minApiVersion: String? = null, until: () -> Boolean) {
        val config = runBlocking { GetConfig(ConfigFetcher(standIn.dependencies)).execute() }
        val body = Json.plain.parseJson("""{"items": [{"productId": "milk-1l", "quantity": 2, "price": 89.9}],
            "receivingWay": "pickup", "pickupAddress": {"pointId": "msk-1"}, "payment": {"methodId": "cash"}}""") as JsonObject
        // The create call returns a pair whose second part carries preview.id, and that id is what
        // OrderDetailsRepository is asked for next.
        val id = standIn.server.orders.create(body, standIn.server.baseUrl).second.getObject("preview").getPrimitive("id").content
        val order = runBlocking { OrderDetailsRepository(standIn.dependencies).getConfig(id).board.preview }
        // The config and the order are fetched before the server may ask for a newer app.
        standIn.server.minApiVersion = minApiVersion
        // Replaces the global container before the presenter is created, so the presenter resolves
        // its use case against this test's server.
        di = Kodein {
            bind<GeneratedGetOrderDetails>() with instance(GeneratedGetOrderDetails(OrderDetailsRepository(standIn.dependencies)))
        }
        PresenterHolder({ OrderDetailsPresenter(order, config) }, view).apply {
            initPresenter()
            attachView()
        }
        // Polls for up to ten seconds, idling the main looper between 20 ms sleeps. On timeout it
        // simply returns, and the test's own assertions report the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun detailsReachTheView() {
        val view = RealView()
        attach(view) { view.details?.products?.isNotEmpty() == true }
        assertEquals(listOf("milk-1l" to 2L), view.details!!.products.map { it.preview.id to it.quantity })
        assertNull(view.alert)
    }

    @Test
    fun updateRequiredReachesTheViewAsTheAlert() {
        val view = RealView()
        attach(view, minApiVersion = "0.600") { view.alert != null }
        assertEquals("Update", view.alert?.button?.title)
    }
}
