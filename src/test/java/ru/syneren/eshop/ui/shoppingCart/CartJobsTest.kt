package ru.syneren.eshop.ui.shoppingCart

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import ru.napsy.injir.R
import ru.syneren.eshop.ui.MainScreen

/** The cart and the order form, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {
    private val screen = MainScreen()

    @After
    fun stop() = screen.stop()

    /** [MainScreen.milkInCart], then the cart's order button reads the total. */
    private fun milkInCart() {
        screen.milkInCart()
        assertTrue(screen.texts().toString(), screen.waitForText("Оформить заказ на 89.9 ₽"))
    }

    /** The order form's texts, from its top to its bottom (the form scrolls). */
    private fun formTexts(): List<String> {
        val list = screen.activity.findViewById<RecyclerView>(R.id.blocksView) ?: return emptyList()
        val seen = LinkedHashSet<String>()
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            idle()
            seen += screen.texts(list)
        }
        return seen.toList()
    }

    /** Scrolls the order form to the block showing [text] and taps it. */
    private fun clickInForm(text: String) {
        val list = screen.activity.findViewById<RecyclerView>(R.id.blocksView)
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            idle()
            if (text in screen.texts(list)) return screen.click(text).also { idle() }
        }
        error("no \"$text\" in the form ${formTexts()}")
    }

    @Test
    fun addedFromACardTheCartShowsTheLineAndTheTotal() {
        milkInCart()
        assertTrue(screen.texts().toString(), "Milk 3.2%, 1 L" in screen.texts())
    }

    @Test
    fun plusAndMinusInTheCartChangeTheQuantityAndTheTotal() {
        milkInCart()
        screen.clickId(R.id.plusView)
        assertTrue(screen.texts().toString(), screen.waitFor { screen.texts().containsAll(listOf("2 pc", "Оформить заказ на 179.8 ₽")) })
        screen.clickId(R.id.minusView)
        assertTrue(screen.texts().toString(), screen.waitForText("Оформить заказ на 89.9 ₽"))
    }

    /** Opens the order form from the cart and picks the pickup point and date through their dialogs. */
    private fun openFormAndPickAShop() {
        milkInCart()
        screen.clickId(R.id.startOrderButton)
        screen.waitFor { (screen.activity.findViewById<RecyclerView>(R.id.blocksView)?.adapter?.itemCount ?: 0) > 0 }
        assertTrue(formTexts().toString(), formTexts().containsAll(listOf("Pickup in a shop", "Courier delivery", "Pickup point", "Далее")))
        pick("City", "Moscow")
        pick("Shop", "Tverskaya St, 12")
        pick("Date", "Завтра")
        assertTrue(formTexts().toString(), formTexts().containsAll(listOf("Moscow", "Tverskaya St, 12")))
    }

    /** The form's text input whose hint is [hint]. */
    private fun formInput(hint: String): TextInputLayout {
        val list = screen.activity.findViewById<RecyclerView>(R.id.blocksView)
        fun find(v: View): TextInputLayout? = when {
            v is TextInputLayout && v.hint == hint -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            idle()
            find(list)?.let { return it }
        }
        error("no input \"$hint\"")
    }

    private fun type(hint: String, text: String) {
        formInput(hint).editText!!.setText(text)
        idle()
    }

    @Test
    fun theFilledFormSendsThePickupOrder() {
        openFormAndPickAShop()
        type("Name", "Anna")
        type("Phone", "79161234567")
        clickInForm("Далее")
        // Pickup is paid in the shop, so the form sends the order itself.
        assertTrue(screen.waitFor { screen.server.orders.find("1001") != null })
        assertTrue(screen.server.orders.details("1001").toString().contains("Tverskaya St, 12"))
        // Back in the cart: it is empty and lists the order among the relevant ones.
        assertTrue(screen.texts().toString(), screen.waitFor { screen.texts().containsAll(listOf("Корзина пуста", "Accepted", "1 товар на 85.41 ₽")) })
    }

    @Test
    fun anItemThatEndedInTheShopShowsInTheSheetBeforeTheOrderGoes() {
        openFormAndPickAShop()
        type("Name", "Anna")
        type("Phone", "79161234567")
        screen.server.catalog.stock["milk-1l"]!!["msk-1"] = 0L // sold out meanwhile
        clickInForm("Далее")
        // The stand-in answers PriceOrAvailabilityChanged; the sheet lists the line as ended.
        assertTrue(dialogTexts().toString(), screen.waitFor { dialogTexts().containsAll(listOf("Milk 3.2%, 1 L", "Нет в наличии", "Вернуться в корзину")) })
        assertTrue(screen.server.orders.find("1001") == null)
    }

    @Test
    fun anEmptyPhoneIsRefusedWithItsMessage() {
        openFormAndPickAShop()
        type("Name", "Anna")
        clickInForm("Далее")
        // The phone's input is marked with its error, the name's is not, and no order goes.
        assertTrue(formInput("Phone").error != null)
        assertTrue(formInput("Name").error == null)
        assertTrue(screen.server.orders.find("1001") == null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Taps the form's [field] until its dialog shows (the form may still be settling), then [choice] in it. */
    private fun pick(field: String, choice: String) {
        repeat(3) {
            clickInForm(field)
            if (screen.waitFor { dialogRoot() != null }) return clickInDialog(choice)
        }
        error("no dialog for $field")
    }

    private fun dialogRoot(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    private fun dialogTexts(): List<String> = dialogRoot()?.let { screen.texts(it) }.orEmpty()

    /** Taps the view whose text starts with [text] in the dialog on top (or its nearest clickable parent). */
    private fun clickInDialog(text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            v is TextView && v.text.startsWith(text) -> v
            else -> null
        }
        var view = find(dialogRoot() ?: error("no dialog")) ?: error("no \"$text\" in ${dialogTexts()}")
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        idle()
    }
}
