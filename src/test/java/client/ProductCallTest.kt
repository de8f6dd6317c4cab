package client

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** GET /product/{id} (ProductFetcher) and GET /product/details/{id} (ProductDetailsApiImpl). */
@RunWith(RobolectricTestRunner::class)
class ProductCallTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun productAndDetails() = runBlocking {
        // Preview and details both come from the single GET /product/{id} answer.
        val product = ProductFetcher(standIn.dependencies).load("milk-1l").unwrapProduct()
        assertEquals("Milk 3.2%, 1 L", product.preview.title)
        assertEquals("Farm milk, pasteurised, 3.2% fat.", product.details.fullDescription)

        val details = ProductDetailsApiImpl(standIn.dependencies).loadConfig("milk-1l").getPayload()
        // Compared as a list, so the attributes' order is checked too.
        assertEquals(listOf("Fat", "Shelf life"), details.attributes.map { it.title })
        // An unknown product is answered None.
        assertTrue(ProductFetcher(standIn.dependencies).load("no-such") is NotModifiedResult2)
    }
}
