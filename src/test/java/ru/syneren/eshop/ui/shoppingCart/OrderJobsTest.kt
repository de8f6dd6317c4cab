package ru.syneren.eshop.ui.shoppingCart

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.napsy.injir.R
import ru.syneren.eshop.ui.MainScreen

/**
 * The order's way on: placing it, the order history with its pages, one
 * order's details and the hotline call from the order form. The screen is tall so the
 * whole order form is laid out at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class OrderJobsTest {
    private val screen = MainScreen()

    @After
    fun stop() = screen.stop()

    /** Milk from the catalog's "Dairy" results into the cart, then the cart's order button. */
    private fun openOrderForm() {
        screen.milkInCart()
        screen.clickId(R.id.startOrderButton)
        assertTrue(screen.texts().toString(), screen.waitForText("Далее"))
    }

    /** The pickup form: contacts, city, shop and a day (its one time slot comes with it). */
    private fun fillPickupForm() {
        openOrderForm()
        screen.type("Name", "Ann")
        screen.type("Phone", "+79001234567")
        screen.pick("City") { it.find { t -> t == "Moscow" } }
        screen.pick("Shop") { it.find { t -> t == "Tverskaya St, 12" } }
        screen.pick("Date") { it.getOrNull(2) } // a day in the list; its one time slot comes with it
    }

    /** An earlier order at the stand-in, told apart by its comment. */
    private fun pastOrder(comment: String) = screen.server.orders.create(Json(JsonConfiguration.Stable).parseJson(
        """{"items": [{"productId": "milk-1l", "quantity": 1, "price": 89.9}], "receivingWay": "pickup",
           "pickupAddress": {"pointId": "msk-1"}, "payment": {"methodId": "pay-in-shop"}, "comment": "$comment"}"""
    ) as JsonObject, screen.server.baseUrl)

    @Test
    fun placingAPickupOrderSendsItEmptiesTheCartAndShowsTheOrderInTheCart() {
        fillPickupForm()
        // Each block's title stands over its fields.
        val titles = listOf("How to receive", "Contacts", "Ann", "Pickup point", "When", "Comment")
        assertEquals(titles, screen.texts().filter { it in titles })
        // The pickup's 5 % discount under its label, then the price to pay and the one before it.
        val discount = listOf("Скидка", "Процент скидки", "5", "К оплате", "85.41 ₽", "Сумма без скидки", "89.90 ₽")
        assertTrue(screen.texts().toString(), screen.waitFor { java.util.Collections.indexOfSubList(screen.texts(), discount) >= 0 })
        assertTrue(screen.texts().toString(), "By placing the order you accept the terms of sale" in screen.texts())
        screen.click("Далее")
        assertTrue(screen.texts().toString(), screen.waitForText("Корзина пуста"))
        val order = screen.server.orders.find("1001")!!
        assertEquals("accepted", order.status)
        assertEquals("milk-1l", order.lines.single().productId)
        // The cart lists the order still in progress with its status, count, total and fields.
        assertTrue(screen.texts().toString(), screen.waitForText("Accepted"))
        assertTrue(screen.texts().containsAll(listOf("1 товар на 85.41 ₽", "Pickup in a shop", "Moscow, Tverskaya St, 12", "Pay in the shop")))
    }

    @Test
    fun theOrderHistoryShowsTheOrdersNewestFirstAndLoadsThePageAfterTheLastShown() {
        screen.server.orders.pageSize = 2
        listOf("first", "second", "third").forEach { pastOrder(it) }
        screen.waitForText("Dairy week: -10%")
        screen.selectTab("Cart")
        screen.click("Мои заказы")
        // Page one has the two newest; the list's end asks for the orders after the last shown one.
        assertTrue(screen.texts().toString(), screen.waitForText("first"))
        val comments = screen.texts().filter { it in listOf("first", "second", "third") }
        assertEquals(listOf("third", "second", "first"), comments)
    }

    @Test
    fun anOrdersDetailsListItsProducts() {
        pastOrder("ring twice")
        screen.waitForText("Dairy week: -10%")
        screen.selectTab("Cart")
        assertTrue(screen.texts().toString(), screen.waitForText("ring twice"))
        screen.click("ring twice")
        assertTrue(screen.texts().toString(), screen.waitForText("Milk 3.2%, 1 L"))
        assertTrue(screen.texts().toString(), "Accepted" in screen.texts())
    }

    @Test
    fun theOrderFormsCallItemDialsTheHotline() {
        openOrderForm()
        val started = shadowOf(screen.activity)
        while (started.nextStartedActivity != null) Unit // the start's location permission request
        // A phone has a dialer that takes the number.
        shadowOf(screen.activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:+78005550101")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dialer" } })
        screen.click("Позвонить")
        val dial = started.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+78005550101", dial.data.toString())
    }
}
