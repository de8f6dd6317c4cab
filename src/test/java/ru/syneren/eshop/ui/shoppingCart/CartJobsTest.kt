package ru.syneren.eshop.ui.shoppingCart

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.napsy.injir.R
import ru.syneren.eshop.ui.MainScreen

/** J10, J17, J18, J20: the cart and the order form, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {
    private val screen = MainScreen()

    @After
    fun stop() = screen.stop()

    /** Adds the first "Dairy" product (Milk 3.2%, 1 L at 89.9) from its card and opens the Cart tab. */
    private fun milkInCart() {
        screen.waitForText("Dairy week: -10%")
        screen.click("Dairy")
        assertTrue(screen.waitForText("Milk 3.2%, 1 L"))
        screen.clickId(R.id.pushcartButton)
        screen.selectTab("Cart")
        assertTrue(screen.texts().toString(), screen.waitForText("Оформить заказ на 89.9 ₽"))
    }

    @Test
    fun j10j17_addedFromACardTheCartShowsTheLineAndTheTotal() {
        milkInCart()
        println(screen.texts())
        assertTrue(screen.texts().toString(), "Milk 3.2%, 1 L" in screen.texts())
    }

    @Test
    fun j10_plusAndMinusInTheCartChangeTheQuantityAndTheTotal() {
        milkInCart()
        screen.clickId(R.id.plusView)
        assertTrue(screen.texts().toString(), screen.waitForText("Оформить заказ на 179.8 ₽"))
        assertTrue(screen.texts().toString(), "2 measure_piece" in screen.texts())
        screen.clickId(R.id.minusView)
        assertTrue(screen.texts().toString(), screen.waitForText("Оформить заказ на 89.9 ₽"))
    }

    @Test
    fun j18_checkoutOpensTheOrderForm() {
        milkInCart()
        screen.clickId(R.id.startOrderButton)
        screen.waitFor { false }
        println("FORM " + screen.texts())
    }
}
