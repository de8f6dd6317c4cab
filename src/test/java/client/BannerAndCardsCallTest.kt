/*
 * Calls the banner lookup and the bank card fetch against standIn's server and checks the decoded
 * results; the server is stopped after each test.
 */
package client

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** GET /banner/{id} (BannerRepository) and GET /order/cards (BankCardsFetcher, the app's CreateOrderSource). */
@RunWith(RobolectricTestRunner::class)
class BannerAndCardsCallTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun bannerAndCards() = runBlocking {
        val banners = BannerRepository(standIn.dependencies)
        val sale = banners.lookup("sale").requireResult()
        assertEquals(listOf("milk-1l", "butter"), sale.productsToAddToCart.map { it.id })
        assertEquals(2, sale.detailImages.size)
        // An unknown banner id comes back as NotModified4, not as an error.
        assertTrue(banners.lookup("no-such") is NotModified4)

        // The cards fetcher is used through its CreateOrderSource type.
        val source: CreateOrderSource = BankCardsFetcher(standIn.dependencies)
        assertEquals(listOf("card-4242", "card-5555"), source.fetch().items.map { it.id })
    }
}
