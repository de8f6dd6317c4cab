package ru.syneren.eshop.domain.shoppingcart

import client.DeliveryMethod
import client.GeneratedOrderItem
import client.OrderDiscountCalculator
import client.OrderDiscountRepository
import client.StandInClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.syneren.eshop.entity.shoppingCart.validation.TotalPrice

@RunWith(RobolectricTestRunner::class)
class CartTotalCalculatorTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun theDiscountPercentComesOffTheCartTotalAndIsKeptForTheOrder() = runBlocking {
        // Chains OrderDiscountRepository over StandInClient into OrderDiscountCalculator and then
        // CartTotalCalculator.
        val totals = CartTotalCalculator(OrderDiscountCalculator(OrderDiscountRepository(standIn.dependencies)))
        // 2 × 50 plus 1 × 100 gives the 200 total. A 5 percent discount takes 10 off, which leaves
        // 190.
        val cart = listOf(GeneratedOrderItem("milk-1l", 2, 50.0), GeneratedOrderItem("kefir", 1, 100.0))

        // The stand-in gives 5 % for pickup and none for courier delivery.
        assertEquals(TotalPrice(price = 200.0, discount = 5.0, outcomePrice = 190.0), totals.calculateTotalPrice(cart, DeliveryMethod.Pickup))
        // The calculator keeps the percent it applied, which is read here between the two pricing
        // calls.
        assertEquals(5.0, totals.discount)
        assertEquals(TotalPrice(price = 200.0, discount = 0.0, outcomePrice = 200.0), totals.calculateTotalPrice(cart, DeliveryMethod.CourierDelivery))
    }
}
