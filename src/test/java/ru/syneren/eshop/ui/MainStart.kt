package ru.syneren.eshop.ui

import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command of the README (not one of the tests: its name keeps it out of `mvn test`):
 * MainActivity launched under Robolectric against the stand-in server, then what the screen shows.
 *
 *     mvn -B test -Dtest=MainStart [-Dtab=Cart] [-Dlink=https://shop-links.example/product/details?id=milk-1l]
 */
@RunWith(RobolectricTestRunner::class)
class MainStart {
    @Test
    fun start() {
        val link = System.getProperty("link")
        val screen = MainScreen(link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) })
        settle(screen)
        System.getProperty("tab")?.let { screen.selectTab(it); settle(screen) }
        println("Selected tab: ${screen.selectedTab}")
        println("The screen shows: ${screen.texts().joinToString(" | ")}")
        screen.stop()
    }

    /** Waits until the visible texts have stayed the same for a second. */
    private fun settle(screen: MainScreen) {
        var last = emptyList<String>()
        var since = System.currentTimeMillis()
        screen.waitFor {
            val now = screen.texts()
            if (now != last) { last = now; since = System.currentTimeMillis() }
            System.currentTimeMillis() - since > 1000
        }
    }
}
