/*
 * Starts MainActivity through MainScreen for each test and stops it afterwards. It checks the
 * bottom menu titles, the selected tab and texts found by walking the visible view tree, waiting
 * on the main looper for text loaded from the server.
 */
package ru.syneren.eshop.ui

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start with the config's tabs, a tab's screen, the cart badge. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val screen = MainScreen()

    @After
    fun stop() = screen.stop()

    @Test
    fun theConfigsTabsAppearAndTheFirstTabsScreenOpens() {
        val menu = screen.menu.menu
        // The titles must come in this order, and Catalog, the first, is the tab selected at
        // start.
        assertEquals(listOf("Catalog", "Shops", "Cart"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals("Catalog", screen.selectedTab)
        assertTrue(screen.texts().toString(), screen.waitForText("Dairy week: -10%"))
    }

    @Test
    fun anotherTabShowsItsScreenAndTheCartBadgeCountsTheLines() {
        screen.waitForText("Dairy week: -10%")
        screen.selectTab("Cart")
        assertEquals("Cart", screen.selectedTab)
        assertTrue(screen.waitForText("Корзина пуста"))
        // Catalog's banner text must be gone, since texts skips any view that is not VISIBLE.
        assertTrue("Dairy week: -10%" !in screen.texts())

        screen.selectTab("Catalog")
        screen.click("Dairy")
        assertTrue(screen.waitForText("Milk 3.2%, 1 L"))
        screen.clickId(ru.napsy.injir.R.id.pushcartButton)
        // The badge is a text on the cart's menu item: one cart line.
        assertTrue(screen.texts().toString(), screen.waitFor { screen.texts().takeLast(4) == listOf("Catalog", "Shops", "Cart", "1") })
    }
}
