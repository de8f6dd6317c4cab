/*
 * Posts an order twice through EventFetcher: a stale item price gets the changed-price answer with
 * the current price, and the corrected order is created with its applePay payment request, which
 * the server also stores.
 */
package client

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** POST /order through EventFetcher: a stale price answers PriceOrAvailabilityChanged, the right one OrderCreated with its Apple Pay request. */
@RunWith(RobolectricTestRunner::class)
class CreateOrderCallTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    /**
     * Two kefir at the given price, courier delivery to "msk-center", paid with "apay".
     */
    private fun order(price: Double) = GeneratedOrderCreate(items = listOf(GeneratedOrderItem("kefir", 2, price)),
        receivingWay = DeliveryMethod.CourierDelivery, deliveryAddress = DeliveryAddress2("msk-center"), payment = OrderCreatePayment("apay", null))

    @Test
    fun changedThenCreated() = runBlocking {
        val fetcher = EventFetcher(standIn.dependencies)
        // 70.0 differs from the server's price, so the answer lists the item with shopPrice 79.0.
        val changed = fetcher.load(order(70.0)) as PriceOrAvailabilityChange
        assertEquals(79.0, changed.details.shopProducts.single().shopPrice!!, 0.0)

        val created = fetcher.load(order(79.0)) as CreatedState
        val applePay = created.info.payment!!.applePay!!
        // The summary is the whole order: 2 × 79.0 = 158, written with two decimals.
        assertEquals("158.00", applePay.paymentSummaryItems!!.single().value)
        assertEquals(true, applePay.merchantCapabilities!!.capability3DS)
        // The created order's number matches the one the server stored under its id.
        assertEquals(created.info.preview.number, standIn.server.orders.find(created.info.preview.id)!!.number)
    }
}
