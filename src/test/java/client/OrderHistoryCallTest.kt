package client

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * GET /order/previews[?afterId=] (GeneratedGetOrderPreviewsList over OrderPreviewsListApiImpl: the
 * first page, then the part after it) and GET /order/previews/relevant (GeneratedGetRelevantOrders).
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryCallTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun pagesAndRelevant() = runBlocking {
        val body = Json.plain.parseJson("""{"items": [{"productId": "kefir", "quantity": 2, "price": 79.0}],
            "receivingWay": "pickup", "pickupAddress": {"pointId": "msk-1"}, "payment": {"methodId": "cash"}}""") as JsonObject
        // Each create answer's preview id is collected, so ids[0] is the oldest order and ids[2]
        // the newest.
        val ids = (1..3).map { standIn.server.orders.create(body, standIn.server.baseUrl).second.getObject("preview").getPrimitive("id").content }
        // Set after the three creations so the history splits into a page of two and a remainder
        // of one.
        standIn.server.orders.pageSize = 2
        standIn.server.orders.setStatus(ids[1], "completed")

        val api = OrderPreviewsListApiImpl(standIn.dependencies)
        // startSync(null) loads the first page: the two newest orders, ids[2] then ids[1].
        assertEquals(listOf(ids[2], ids[1]), GeneratedGetOrderPreviewsList(api).startSync(null).map { it.id })
        // The part after ids[1] holds only ids[0]. The cast throws if the answer is not a
        // PartResult3.
        val part = api.fetch(ids[1]) as PartResult3
        assertEquals(listOf(ids[0]), part.result.model.previews.map { it.id })

        val relevant = GeneratedGetRelevantOrders(ApiResultLoader(standIn.dependencies)).load()
        // ids[1] was marked completed, so only ids[2] and ids[0] remain, still newest first.
        assertEquals(listOf(ids[2], ids[0]), relevant.map { it.id })
    }
}
