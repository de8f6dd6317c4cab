package client

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * GET /remains/{id} (GeneratedGetRemains over RemainsFetcher), GET /order/creation/config
 * (CreationConfigFetcher), POST /order/payment/{number} (OrderApiImpl) and GET /order/details/{id}
 * (GeneratedGetOrderDetails over OrderDetailsRepository).
 */
@RunWith(RobolectricTestRunner::class)
class OrderCallsTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun remainsInShops() = runBlocking {
        // Typed as GeneratedGetRemains so the call goes through that interface, with
        // RemainsFetcher only as its implementation.
        val getRemains: GeneratedGetRemains = RemainsFetcher(standIn.dependencies)
        val remains = getRemains.load("milk-1l").remains
        assertEquals("Moscow", remains.inCities.first().city.title)
        // An id the server does not know yields NotModifiedFailure.
        assertTrue(getRemains.load("no-such") is NotModifiedFailure)
    }

    @Test
    fun orderCreationConfig() = runBlocking {
        val config = CreationConfigFetcher(standIn.dependencies).load().requireResult()
        assertTrue(config.configsForWay.isNotEmpty())
    }

    @Test
    fun paymentAndDetailsOfAnOrder() = runBlocking {
        // An order placed on the server; the client confirms its payment by number.
        val body = Json.plain.parseJson("""{"items": [{"productId": "milk-1l", "quantity": 1, "price": 89.9}],
            "receivingWay": "pickup", "pickupAddress": {"pointId": "msk-1"}, "payment": {"methodId": "gpay"}}""") as JsonObject
        // create returns a pair whose second element is the JSON answer. Its preview object
        // carries both the number used for payment and the id used for details.
        val preview = standIn.server.orders.create(body, standIn.server.baseUrl).second.getObject("preview")
        val number = preview.getPrimitive("number").content
        val orders = OrderApiImpl(standIn.dependencies)
        val paid = orders.confirmPayment(number, GeneratedOrderToken("dG9rZW4=\n")).unwrapResponseModel()
        assertEquals(true, paid.success)
        // An order number with no match on the server yields NotFoundResult2.
        assertTrue(orders.confirmPayment("999999", GeneratedOrderToken("dG9rZW4=")) is NotFoundResult2)

        val details = OrderDetailsRepository(standIn.dependencies).getConfig(preview.getPrimitive("id").content).board
        // The number comes as a string in the creation answer but as a Long in the details, hence
        // toLong() before comparing.
        assertEquals(number.toLong(), details.preview.number)
        assertEquals(listOf("milk-1l" to 1L), details.products.map { it.preview.id to it.quantity })
    }
}
