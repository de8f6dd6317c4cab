/*
 * Robolectric tests that drive the shop's main screen through MainScreen. They tap views, wait for
 * them, and then check the texts that are visible, covering the home board, its banners and links,
 * search suggestions and results, sorting with paging, and filters. Each test gets its own screen,
 * which is stopped after the test. The extension functions at the end do the view work: they walk
 * the visible view tree, scroll lists until a text appears, tap by text inside any root, collect a
 * list's texts while scrolling it to its end, and name the deepest visible fragment. The titles
 * set holds the product names from the server's catalog, and the tests use it to filter the
 * visible texts down to products.
 */
package ru.syneren.eshop.ui.board

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.apptik.widget.MultiSlider
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.napsy.injir.R
import ru.syneren.eshop.ui.MainScreen

/** The home board, banners, links, search with suggestions, results with sort and paging, filters. */
@RunWith(RobolectricTestRunner::class)
class CatalogJobsTest {
    /**
     * JUnit builds a new test instance for each test, so every test starts from a fresh screen.
     */
    private val screen = MainScreen()

    @After
    fun stop() = screen.stop()

    /**
     * Runs the main looper's queued tasks so that posted UI work has settled before the next
     * check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Asserts that [text] shows (scrolling to it) and gives it back. */
    private fun seen(text: String): String = text.also { assertTrue("\"$text\" not in ${screen.texts()}", screen.scrollTo(text)) }

    /**
     * Idling after onBackPressed lets the popped screen show before the next assertion.
     */
    private fun back() { screen.activity.onBackPressed(); idle() }

    @Test
    fun theHomeBoardShowsItsSectionsAndAPullLoadsItAgain() {
        // scrollTo only scrolls forward, down and to the right, so these texts follow the board's
        // layout order; a text that has already been scrolled past would not be found again.
        for (t in listOf("Catalog", "Поиск", "Dairy week: -10%", "Categories", "Dairy", "Hits", "Milk 3.2%, 1 L", "89.90 ₽ / 1 pc", "99.90 ₽",
                "Gouda cheese", "89 ₽ / 0.1 kg", "Delivery", "Free delivery for orders from 1000 RUB. Pickup discount 5%.", "New", "Croissant")) seen(t)
        // The shop changes a banner; the user goes back to the top and pulls the board down.
        repeat(2) { screen.views<RecyclerView>().forEach { it.scrollToPosition(0) }; idle() }
        // The cast lets the test edit the server's banner data in place, so the next load returns
        // the changed title.
        val banners = screen.server.catalog.banners as MutableMap<String, JsonObject>
        // Adding a pair to the map replaces only the title key, and the result is wrapped in a new
        // JsonObject.
        banners["sale"] = JsonObject(banners["sale"]!! + ("title" to JsonPrimitive("Dairy week: -20%")))
        val swipe = screen.views<SwipeRefreshLayout>().single()
        // The pull gesture itself is not simulated, so the spinner is set on by hand and the
        // layout's private listener is called directly; the last assertion checks that the reload
        // turns the spinner off again.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        seen("Dairy week: -20%")
        assertTrue(screen.waitFor { !swipe.isRefreshing })
    }

    @Test
    fun aBannerOpensItsDetailsAndItsProductsGoIntoTheCart() {
        seen("Dairy week: -10%")
        screen.clickId(R.id.pushcartButton)
        // The last four texts should be the tab labels followed by the cart badge, which here
        // reads 2.
        assertTrue(screen.texts().toString(), screen.waitFor { screen.texts().takeLast(4) == listOf("Catalog", "Shops", "Cart", "2") })
        screen.click("Dairy week: -10%")
        seen("Dairy week: -10%")
        seen("Dairy week. Milk, butter and cheese at lower prices.")
    }

    @Test
    fun linksOpenTheirScreensOrGoOut() {
        // seen scrolls the link into view and returns its text, so the tap lands on a view that is
        // laid out.
        screen.click(seen("Fresh bread every morning"))
        seen("Bakery"); seen("Rye bread")
        back()
        screen.click(seen("Coffee of the week"))
        assertEquals("ProductDetailsFragment", screen.currentScreen())
        back()
        screen.click(seen("About the sale"))
        seen("Dairy week. Milk, butter and cheese at lower prices.")
        back()
        screen.click(seen("Favorites"))
        assertEquals("FavoriteProductsFragment", screen.currentScreen())
        back()
        screen.click(seen("About us"))
        // nextStartedActivity removes and returns the intent that the external link started.
        val sent = shadowOf(screen.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("https://shop.example/about", sent.dataString)
    }

    @Test
    fun suggestionsFollowTheTextAndOpenTheResults() {
        seen("Поиск"); screen.clickId(R.id.catalog_categories_search)
        seen("milk"); seen("coffee")
        // Passing false only changes the text without submitting, so only the suggestions update.
        screen.views<SearchView>().single().setQuery("ba", false)
        // Waits until the suggestions follow the typed text: all four entries for "ba" are shown
        // and the default "milk" is gone.
        assertTrue(screen.texts().toString(), screen.waitFor { screen.texts().containsAll(listOf("Bakery", "Bake House", "Baguette", "Bananas")) && "milk" !in screen.texts() })
        screen.click("Bananas")
        // Filtering by titles drops labels and keeps only product names, so exactly one result is
        // expected.
        assertEquals(listOf("Bananas"), screen.scrolledTexts().filter { it in titles })
        back()
        screen.views<SearchView>().single().setQuery("coffee", true)
        seen("Ground coffee, 250 g")
        assertEquals(listOf("Ground coffee, 250 g"), screen.scrolledTexts().filter { it in titles })
    }

    @Test
    fun resultsSortAndPageByScrolling() {
        // With a page size of 4, the seven dairy products take two pages, and the second page
        // loads on scroll.
        screen.server.search.pageSize = 4
        screen.click(seen("Dairy"))
        seen("Popular first")
        screen.clickId(R.id.sortButton)
        // The sort choices appear in a popup, and its content view is the ListView whose adapter
        // holds the labels.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        assertEquals(listOf("Popular first", "Cheaper first", "Expensive first", "By name"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        // Position 1 is "Cheaper first".
        list.performItemClick(list, 1, 1)
        seen("Cheaper first"); seen("Strawberry yogurt")
        // Four a page: the rest come as the list is scrolled to its end.
        assertEquals(listOf("Strawberry yogurt", "Peach yogurt", "Milk 3.2%, 0.5 L", "Kefir 2.5%, 0.9 L", "Gouda cheese", "Milk 3.2%, 1 L", "Butter 82.5%, 180 g"),
            screen.scrolledTexts().filter { it in titles })
    }

    @Test
    fun aCardGoesIntoTheCartOrOpensItsProduct() {
        screen.click(seen("Bakery"))
        seen("Rye bread")
        screen.clickId(R.id.pushcartButton)
        assertTrue(screen.texts().toString(), screen.waitFor { screen.texts().takeLast(4) == listOf("Catalog", "Shops", "Cart", "1") })
        screen.click("Rye bread")
        assertEquals("ProductDetailsFragment", screen.currentScreen())
    }

    @Test
    fun aSearchWithNoResultsShowsTheEmptyView() {
        seen("Поиск"); screen.clickId(R.id.catalog_categories_search)
        seen("milk")
        screen.views<SearchView>().single().setQuery("zzz", true)
        assertTrue(screen.waitFor { screen.currentScreen() == "SearchResultFragment" })
        // The empty view is looked up once; isShown is true only when it and all of its ancestors
        // are visible.
        val empty = screen.activity.findViewById<View>(R.id.emptyView)
        assertTrue(screen.waitFor { empty.isShown })
        assertEquals(emptyList<String>(), screen.texts().filter { it in titles })
    }

    @Test
    fun filtersNarrowTheResults() {
        screen.click(seen("Dairy"))
        screen.click(seen("Фильтры"))
        // A toggle and a brand from the multi-select dialog.
        screen.click(seen("With discount"))
        screen.click("Brand")
        // The dialog's views live in its own window, so clickIn searches from that window's decor
        // view.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        screen.clickIn(dialog, "Meadow")
        screen.clickIn(dialog, "Готово")
        seen("Meadow")
        screen.clickId(R.id.confirmFiltersButton)
        seen("Popular first")
        // The discount toggle combined with the Meadow brand leaves a single product.
        assertEquals(listOf("Milk 3.2%, 1 L"), screen.scrolledTexts().filter { it in titles })
        // Again: a toggle, then reset, then a price range.
        screen.click("Фильтры")
        screen.click(seen("With discount"))
        screen.clickId(R.id.catalog_filters_cancel_item_menu)
        // Thumb 1 is the slider's upper end, so moving it to 60 lowers the top of the price range.
        screen.views<MultiSlider>().single().getThumb(1).value = 60
        idle()
        screen.clickId(R.id.confirmFiltersButton)
        seen("Popular first")
        // The results reload after apply: the earlier result (above the new price range) goes.
        screen.waitFor { "Milk 3.2%, 1 L" !in screen.texts() }
        assertEquals(listOf("Milk 3.2%, 0.5 L", "Strawberry yogurt", "Peach yogurt"), screen.scrolledTexts().filter { it in titles })
    }

    /**
     * Each JSON title's toString keeps its quotes, so they are trimmed off. This property is
     * initialized after screen because it is declared below it.
     */
    private val titles = screen.server.catalog.products.values.map { it["title"].toString().trim('"') }.toSet()
}

/** The visible views of type [T] under [root]. */
inline fun <reified T : View> MainScreen.views(root: View = activity.window.decorView): List<T> = allViews(root).filterIsInstance<T>()

/**
 * Walks the tree parent first; a view that is not VISIBLE is dropped together with its whole
 * subtree.
 */
fun allViews(root: View): List<View> = when {
    root.visibility != View.VISIBLE -> emptyList()
    root is ViewGroup -> listOf(root) + (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) }
    else -> listOf(root)
}

/** Scrolls the visible lists down (a sideways row first) until [text] shows; false if they end first. */
fun MainScreen.scrollTo(text: String): Boolean {
    // Waits until the text shows or some list has children; the result is ignored because the loop
    // checks again.
    waitFor { text in texts() || views<RecyclerView>().any { it.childCount > 0 } }
    repeat(40) {
        if (text in texts()) return true
        // A row that can still scroll sideways is used up before the vertical list moves; when
        // nothing can scroll, the result is one last wait for the text.
        val list = views<RecyclerView>().firstOrNull { it.canScrollHorizontally(1) } ?: views<RecyclerView>().firstOrNull { it.canScrollVertically(1) }
            ?: return waitFor { text in texts() }
        // Each step moves half the list's width or height, so at most 40 steps are taken.
        if (list.canScrollHorizontally(1)) list.scrollBy(list.width / 2, 0) else list.scrollBy(0, list.height / 2)
        // The short sleeps between idles give background loads started by the scroll time to reach
        // the UI.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }
    return text in texts()
}

/** Taps the view under [root] (a dialog's window, say) that shows [text], or its nearest clickable parent. */
fun MainScreen.clickIn(root: View, text: String) {
    // Picks the first TextView in tree order whose text matches exactly; if none matches, the
    // error lists the texts that were visible.
    var view: View? = allViews(root).firstOrNull { it is TextView && it.text.toString() == text } ?: error("no \"$text\" in ${texts(root)}")
    // Climbs to the nearest clickable ancestor; if there is none, view becomes null and the call
    // below throws.
    while (view != null && !view.isClickable) view = view.parent as? View
    view!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The texts of the visible vertical list from its top to its end, each once, in order (the list is left scrolled to its end). */
fun MainScreen.scrolledTexts(): List<String> {
    waitFor { views<RecyclerView>().any { it.canScrollVertically(1) || it.childCount > 0 } }
    // The LinkedHashSet keeps the first-seen order and holds a text only once, even if it repeats
    // in the list.
    val seen = LinkedHashSet(texts())
    // Content that doesn't fill the screen can still bring the next page.
    waitFor { views<RecyclerView>().any { it.canScrollVertically(1) } }
    val list = views<RecyclerView>().firstOrNull { it.canScrollVertically(1) } ?: return (seen + texts()).toList()
    repeat(40) {
        // At the list's end, longer idling gives the next page a chance to arrive and extend the
        // list.
        if (!list.canScrollVertically(1)) { repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // Texts that showed only at the end are appended after the gathered ones, without
        // duplicates.
        if (!list.canScrollVertically(1)) return seen.toList() + texts().filter { it !in seen }.distinct()
        list.scrollBy(0, list.height / 2)
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        seen += texts()
    }
    // Reached only after 40 steps without hitting the list's end.
    return seen.toList()
}

/** The class of the screen shown in the selected tab (the resumed fragment deepest in the tree). */
fun MainScreen.currentScreen(): String {
    // In each manager it takes the last visible fragment and descends into that fragment's
    // children, falling back to the fragment itself when no child is visible.
    fun shown(fm: androidx.fragment.app.FragmentManager): androidx.fragment.app.Fragment? =
        fm.fragments.lastOrNull { it.isVisible }?.let { shown(it.childFragmentManager) ?: it }
    // Returns the string "null" when no fragment is visible.
    return shown(activity.supportFragmentManager)?.javaClass?.simpleName.toString()
}
