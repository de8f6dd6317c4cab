package client

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** POST /order/discount/calculate through OrderDiscountRepository. */
@RunWith(RobolectricTestRunner::class)
class DiscountCallTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun pickupDiscountOnly() = runBlocking {
        val discounts = OrderDiscountRepository(standIn.dependencies)
        val products = listOf(DiscountProduct("milk-1l", 2))
        assertEquals(5.0, discounts.load(GeneratedOrderDiscountRequest(products, DeliveryMethod.Pickup)).unwrapResult().orderDiscount)
        assertNull(discounts.load(GeneratedOrderDiscountRequest(products, DeliveryMethod.CourierDelivery)).unwrapResult().orderDiscount)
    }
}
