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

/** J9, J11–J14: a product's details, favorites, sharing, remains and recently viewed products. */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {
    private val screen = MainScreen()

    @After
    fun stop() = screen.stop()

    /** The catalog's "Dairy" link, then the milk card; waits for its details. */
    private fun openMilk() {
        assertTrue(screen.waitForText("Dairy"))
        screen.click("Dairy")
        assertTrue(screen.waitForText("Milk 3.2%, 1 L"))
        screen.click("Milk 3.2%, 1 L")
        assertTrue(screen.texts().toString(), screen.waitForText("Farm milk, pasteurised, 3.2% fat."))
    }

    /** Scrolls the list that shows [shown] down until [text] shows. */
    private fun scrollTo(text: String, shown: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            v is TextView && v.text.toString() == shown -> v
            else -> null
        }
        var list = find(screen.activity.window.decorView)!!
        while (list !is RecyclerView) list = list.parent as View
        repeat(20) {
            if (text in screen.texts()) return
            list.scrollBy(0, list.height / 2)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun tapMenu(id: Int) {
        shadowOf(screen.activity).clickMenuItem(id)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun back() {
        screen.activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun j9_detailsShowTheProductItsVariantAndGalleryAndAddToTheCart() {
        openMilk()
        println(screen.texts())
        val texts = screen.texts()
        assertTrue(texts.toString(), "Milk 3.2%, 1 L" in texts && "Volume" in texts && "1 L" in texts && "Shelf life" in texts)
        screen.activity.findViewById<View>(R.id.imageSlider).let { (it as androidx.recyclerview.widget.RecyclerView).getChildAt(0).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        ShadowDialog.getLatestDialog().dismiss()

        screen.activity.findViewById<View>(R.id.addToCartButton).findViewById<View>(R.id.pushcartButton).performClick()
        assertTrue(screen.texts().toString(), screen.waitFor { screen.texts().takeLast(4) == listOf("Catalog", "Shops", "Cart", "1") })
    }

    @Test
    fun j11_aFavoriteShowsInTheFavoritesListUntilCleared() {
        openMilk()
        tapMenu(R.id.catalog_item_favorite_menu_item)
        back(); back()
        scrollTo("Favorites", shown = "Dairy")
        assertTrue(screen.texts().toString(), screen.waitForText("Favorites"))
        screen.click("Favorites")
        assertTrue(screen.texts().toString(), screen.waitForText("Milk 3.2%, 1 L"))
        println(screen.texts())
        tapMenu(R.id.catalog_product_clear_favorites)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(screen.texts().toString(), screen.waitFor { "Milk 3.2%, 1 L" !in screen.texts() })
        println(screen.texts())
    }

    @Test
    fun j12_shareSendsTheProductsLink() {
        openMilk()
        tapMenu(R.id.catalog_item_share_menu_item)
        assertTrue(screen.waitFor { shadowOf(screen.activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER })
        val chooser = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        println(text)
        assertTrue(text, text.startsWith("Milk 3.2%, 1 L\n") && "https://shop-links.example/" in text && "%3Fid%3Dmilk%2D1l" in text)
    }

    @Test
    fun j13_remainsListTheShopsByCity() {
        openMilk()
        screen.click("Проверить наличие")
        assertTrue(screen.texts().toString(), screen.waitForText("Tverskaya St, 12"))
        println(screen.texts())
        val texts = screen.texts()
        assertTrue(texts.toString(), "Moscow" in texts && "Leninsky Ave, 40" in texts)
    }

    @Test
    fun j14_recentlyViewedShowsTheProductJustOpened() {
        openMilk()
        screen.selectTab("Cart")
        assertTrue(screen.texts().toString(), screen.waitForText("Milk 3.2%, 1 L"))
        println(screen.texts())
    }
}
