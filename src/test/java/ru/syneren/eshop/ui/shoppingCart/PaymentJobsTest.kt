/*
 * Drives the app's main screen through a courier order and checks both payment routes against the
 * order the test server stores. orderByCourierPayingWith is the shared setup: it fills the order
 * form and presses the order button, and each test then watches the server's order found by "1001"
 * and the screen. The bank route finds the shown WebView by walking the window's view tree, then
 * hands the app's WebViewClient the success url itself. The Google Pay tests differ only in
 * whether Wallet.standInPaymentData is set before ordering.
 */
package ru.syneren.eshop.ui.shoppingCart

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.Wallet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.napsy.injir.R
import ru.syneren.eshop.ui.MainScreen

/**
 * Paying for a courier order: on the bank's page in the web view and with Google
 * Pay. The screen is tall so the whole order form is laid out at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PaymentJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own screen, and stop ends
     * it after each.
     */
    private val screen = MainScreen()

    @After
    fun stop() = screen.stop()

    /** Milk into the cart, the courier form filled in, "next", then [method] and the order button. */
    private fun orderByCourierPayingWith(method: String) {
        screen.milkInCart()
        screen.clickId(R.id.startOrderButton)
        // Each wait is asserted with the current texts as its message, so a timed-out wait reports
        // what the screen showed.
        assertTrue(screen.texts().toString(), screen.waitForText("Courier delivery"))
        screen.click("Courier delivery")
        // Typing starts only once "Shop" has left the screen, so the fields are looked up after
        // the delivery choice has taken effect.
        assertTrue(screen.texts().toString(), screen.waitFor { "Shop" !in screen.texts() })
        screen.type("Name", "Ann")
        screen.type("Phone", "+79001234567")
        screen.pick("City") { it.find { t -> t == "Moscow" } }
        // screen.dialog is null until the dialog shows; comparing with true turns that null into
        // false, so the wait keeps polling.
        assertTrue(screen.waitFor { screen.dialog?.let { "Inside the Garden Ring" in screen.texts(it) } == true })
        screen.clickInDialog("Inside the Garden Ring")
        screen.type("Street", "Arbat")
        screen.type("House", "1")
        // Date takes the third entry (index 2) and Time the last; getOrNull and lastOrNull give
        // null instead of throwing on a shorter list.
        screen.pick("Date") { it.getOrNull(2) }
        screen.pick("Time") { it.lastOrNull() }
        // Each block's title stands over its fields.
        val titles = listOf("Contacts", "Ann", "Delivery address", "Arbat", "When")
        // filter keeps the screen's order, so equality checks presence, no duplicates and order at
        // once, e.g. "Contacts" must come before "Ann".
        assertEquals(titles, screen.texts().filter { it in titles })
        screen.click("Далее")
        assertTrue(screen.texts().toString(), screen.waitForText(method))
        screen.click(method)
        screen.click("Оформить заказ")
    }

    /**
     * Depth-first search for the first WebView that isShown, which also needs every ancestor
     * visible, so a hidden bank page counts as gone.
     */
    private fun webView(root: View = screen.activity.window.decorView): WebView? = when {
        root is WebView && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { webView(root.getChildAt(it)) }
        else -> null
    }

    @Test
    fun payingOnTheBankPageEmptiesTheCartAndLeavesThePage() {
        orderByCourierPayingWith("Card online")
        assertTrue(screen.texts().toString(), screen.waitFor { webView() != null })
        // The order is already stored before payment; !! fails the test here if it is not.
        val order = screen.server.orders.find("1001")!!
        assertEquals("awaitingPayment", order.status)
        assertTrue(screen.waitFor { webView() != null })
        val web = webView()!!
        // The web view must have loaded the server's pay page for exactly this order id.
        assertEquals("${screen.server.baseUrl}/pay/${order.id}", shadowOf(web).lastLoadedUrl)
        // The bank page's "Pay" link leads to the success url, which the app takes over.
        val success = Uri.parse("${screen.server.baseUrl}/pay/${order.id}/success")
        // Calls the app's WebViewClient directly with a main-frame GET to the success url, as a
        // tap would send; true means the app took the url instead of the web view loading it.
        val taken = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = success
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue(taken)
        // Both conditions share one wait: the web view must leave the view tree and the cart text
        // must show.
        assertTrue(screen.texts().toString(), screen.waitFor { webView() == null && "Корзина пуста" in screen.texts() })
        assertTrue("Заказ успешно оформлен" in screen.texts(ShadowToast.getLatestToast().view))
    }

    @Test
    fun googlePayWithoutPaymentDataLeavesTheOrderUnpaid() {
        orderByCourierPayingWith("Google Pay")
        assertTrue(screen.waitFor { screen.server.orders.find("1001") != null })
        // Counts calls so the wait below ends on its eleventh, whatever the screen shows.
        var idles = 0
        screen.waitFor { ++idles > 10 } // the sheet's answer (closed, unpaid) comes on the main thread
        // Without payment data the order stays awaiting payment and the order button is still on
        // screen.
        assertEquals("awaitingPayment", screen.server.orders.find("1001")!!.status)
        assertTrue(screen.texts().toString(), "Оформить заказ" in screen.texts())
    }

    @Test
    fun googlePayWithPaymentDataPaysTheOrder() {
        // Set before the order button is pressed; unlike the test above, the order must then end
        // up "paid".
        Wallet.standInPaymentData = PaymentData("""{"paymentMethodData": {"tokenizationData": {"token": "tok-123"}}}""")
        orderByCourierPayingWith("Google Pay")
        assertTrue(screen.waitFor { screen.server.orders.find("1001")?.status == "paid" })
    }
}
