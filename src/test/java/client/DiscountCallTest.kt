package client

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** POST /order/discount/calculate through OrderDiscountRepository and the OrderDiscountCalculator over it. */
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
        // For courier delivery the answer carries no orderDiscount at all, rather than zero.
        assertNull(discounts.load(GeneratedOrderDiscountRequest(products, DeliveryMethod.CourierDelivery)).unwrapResult().orderDiscount)
        // The use case over it: the cart's lines in, the percent out, none as 0.
        val calculator = OrderDiscountCalculator(discounts)
        // The price 89.9 goes with the line, but the expected 5.0 is the same as the repository's
        // answer for this product and quantity. So the calculator is expected to pass that percent
        // on unchanged.
        val cart = listOf(GeneratedOrderItem("milk-1l", 2, 89.9))
        // Both results are put in one Pair so a single assertion reports the two methods together.
        assertEquals(5.0 to 0.0, calculator.calculateDiscount(cart, DeliveryMethod.Pickup) to calculator.calculateDiscount(cart, DeliveryMethod.CourierDelivery))
    }
}
