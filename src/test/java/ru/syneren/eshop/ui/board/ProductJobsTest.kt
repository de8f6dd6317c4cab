/*
 * Robolectric tests for a product's details screen, reached through MainScreen by tapping the
 * board's "Dairy" link and then the milk card. They check variant switching, the image gallery,
 * adding to the cart, the favorites toggle and list, the share intent, shop stock by city, and
 * recently viewed products. The private helpers scroll a list, tap options-menu items, go back,
 * and tap inside the latest dialog, and each one idles the main looper so the UI has settled
 * before the next assertion.
 */
package ru.syneren.eshop.ui.board

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.napsy.injir.R
import ru.syneren.eshop.ui.MainScreen

/** A product's details, favorites, sharing, remains and recently viewed products. */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {
    private val screen = MainScreen()

    @After
    fun stop() = screen.stop()

    /** The catalog's "Dairy" link, then the milk card; waits for its details. */
    private fun openMilk() {
        // Each step waits for its text before tapping, because the screens load asynchronously.
        assertTrue(screen.waitForText("Dairy"))
        screen.click("Dairy")
        assertTrue(screen.waitForText("Milk 3.2%, 1 L"))
        screen.click("Milk 3.2%, 1 L")
        assertTrue(screen.texts().toString(), screen.waitForText("Farm milk, pasteurised, 3.2% fat."))
    }

    /** Scrolls the list that shows [shown] down until [text] shows. */
    private fun scrollTo(text: String, shown: String) {
        // Finds the first visible TextView whose text exactly equals shown.
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            v is TextView && v.text.toString() == shown -> v
            else -> null
        }
        // Climbs from that text to the RecyclerView that contains it; it fails if the text is not
        // shown or if no list encloses it.
        var list = find(screen.activity.window.decorView)!!
        while (list !is RecyclerView) list = list.parent as View
        // Stops silently after 20 half-height scrolls, so a missing text surfaces only at the
        // caller's next check.
        repeat(20) {
            if (text in screen.texts()) return
            list.scrollBy(0, list.height / 2)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun tapMenu(id: Int) {
        // Triggers the options-menu item by id through Robolectric's activity shadow.
        shadowOf(screen.activity).clickMenuItem(id)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun back() {
        screen.activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the view showing [text] in the dialog on top (a sheet or an alert). */
    private fun clickInDialog(text: String) {
        // Unlike the other finders, this one does not skip invisible views.
        fun find(v: View): View? = when {
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            v is TextView && v.text.toString() == text -> v
            else -> null
        }
        var view = find(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // Climbs to the nearest clickable ancestor, because the text itself is usually inside a
        // clickable row.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun detailsShowTheProductItsVariantsAndGalleryAndAddToTheCart() {
        openMilk()
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Milk 3.2%, 1 L", "89.90 ₽ / 1 pc", "99.90 ₽", "Volume", "1 L", "Shelf life", "7 days")))
        // The gallery opens on a tap on the image.
        (screen.activity.findViewById<View>(R.id.imageSlider) as RecyclerView).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        // Dismissing it keeps the variant dialog, opened next, as the latest dialog.
        ShadowDialog.getLatestDialog().dismiss()
        // Another volume: that variant's details.
        screen.click("Volume")
        clickInDialog("0.5 L")
        assertTrue(screen.texts().toString(), screen.waitForText("Milk 3.2%, 0.5 L"))
        // The 0.5 L variant shows its own price and no longer shows the 1 L variant's old price.
        assertTrue(screen.texts().toString(), "52.50 ₽ / 1 pc" in screen.texts() && "99.90 ₽" !in screen.texts())

        // The cart button is looked up inside addToCartButton, so the details screen's own button
        // is tapped.
        screen.activity.findViewById<View>(R.id.addToCartButton).findViewById<View>(R.id.pushcartButton).performClick()
        // The last four texts should be the tab labels followed by a cart badge of 1.
        assertTrue(screen.texts().toString(), screen.waitFor { screen.texts().takeLast(4) == listOf("Catalog", "Shops", "Cart", "1") })
    }

    @Test
    fun aFavoriteShowsInTheFavoritesListUntilCleared() {
        openMilk()
        // The lambda reads the menu item's checked state on every call, so waitFor can poll it.
        val heart = { shadowOf(screen.activity).optionsMenu.findItem(R.id.catalog_item_favorite_menu_item).isChecked }
        tapMenu(R.id.catalog_item_favorite_menu_item)
        assertTrue(screen.waitFor(heart))
        // Unmarked and marked again.
        tapMenu(R.id.catalog_item_favorite_menu_item)
        assertTrue(screen.waitFor { !heart() })
        tapMenu(R.id.catalog_item_favorite_menu_item)
        assertTrue(screen.waitFor(heart))
        // The first back returns to the Dairy results, the second to the board.
        back(); back()
        // Scrolls the board's list, found through its "Dairy" text, down to the Favorites link.
        scrollTo("Favorites", shown = "Dairy")
        screen.click("Favorites")
        assertTrue(screen.texts().toString(), screen.waitForText("Milk 3.2%, 1 L"))
        tapMenu(R.id.catalog_product_clear_favorites)
        // Clearing asks for confirmation in a dialog.
        clickInDialog("Очистить")
        assertTrue(screen.texts().toString(), screen.waitFor { "Milk 3.2%, 1 L" !in screen.texts() })
    }

    @Test
    fun shareSendsTheProductsLink() {
        openMilk()
        tapMenu(R.id.catalog_item_share_menu_item)
        // Peeking leaves the intent in the queue, and the next line takes it out.
        assertTrue(screen.waitFor { shadowOf(screen.activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER })
        // The chooser carries the actual send intent as its EXTRA_INTENT.
        val shared = shadowOf(screen.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        // The long link (built locally; the short-link service is not available) carries the product's link.
        assertTrue(text, text.startsWith("Milk 3.2%, 1 L\nЦена: 89.90 ₽ / 1 pc\nhttps://shop-links.example/?") &&
            "link=https%3A%2F%2Fshop%2Dlinks%2Eexample%2Fproduct%2Fdetails%2F%3Fid%3Dmilk%2D1l" in text)
    }

    @Test
    fun remainsListTheShopsByCity() {
        openMilk()
        screen.click("Проверить наличие")
        assertTrue(screen.texts().toString(), screen.waitForText("Tverskaya St, 12"))
        val texts = screen.texts()
        // 40 and 12 are above the config's limit of 10.
        assertEquals(texts.toString(), listOf("Moscow", "Tverskaya St, 12", "Много"), texts.filter { it in listOf("Moscow", "Tverskaya St, 12", "Много") }.take(3))
        // A shop with another address is listed as well.
        assertTrue(texts.toString(), "Leninsky Ave, 40" in texts)
    }

    @Test
    fun recentlyViewedShowsTheProductJustOpened() {
        openMilk()
        // The Cart tab lists the product that was just opened, together with the recommendations
        // block.
        screen.selectTab("Cart")
        assertTrue(screen.texts().toString(), screen.waitForText("Milk 3.2%, 1 L"))
        assertTrue("Рекомендуем" in screen.texts())
    }
}
