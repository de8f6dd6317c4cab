/*
 * Drives the shops tab of the main screen and reads the map through the GoogleMap its
 * SupportMapFragment hands over: markers from standInMarkers, camera from getCameraPosition, taps
 * through standInClick. map searches the fragment tree for a map fragment whose view exists, since
 * getMapAsync answers at once only then. The dialog helpers read and tap the latest shown dialog
 * by its texts. stop clears the static last location so it does not carry into the next test.
 */
package ru.syneren.eshop.ui.shops

import android.Manifest
import android.location.Location
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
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

/** The shops map tab, its shop card, and the city and shop list. */
@RunWith(RobolectricTestRunner::class)
class ShopsJobsTest {
    private val screen = MainScreen()

    @After
    fun stop() {
        // standInLastLocation is static, so it outlives the screen and must be reset here.
        FusedLocationProviderClient.standInLastLocation = null
        screen.stop()
    }

    /**
     * Recurses into the child fragment managers of added fragments, as the map fragment may sit
     * inside another fragment.
     */
    private fun map(fm: FragmentManager = screen.activity.supportFragmentManager): GoogleMap? =
        fm.fragments.firstNotNullOfOrNull { f: Fragment ->
            if (f is SupportMapFragment && f.view != null) {
                // getMapAsync calls back synchronously once the view exists, so map is set when
                // returned; otherwise the callback is queued and null comes back.
                var map: GoogleMap? = null
                f.getMapAsync { map = it }
                map
            } else if (f.isAdded) map(f.childFragmentManager) else null
        }

    /**
     * A copy of the markers, empty while no map is found.
     */
    private val markers get() = map()?.standInMarkers.orEmpty()

    /**
     * Texts of the latest dialog, or empty when there is none or it is no longer showing.
     */
    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { screen.texts(it.window!!.decorView) }.orEmpty()

    private fun clickInDialog(text: String) {
        var view: View? = findText(ShadowDialog.getLatestDialog().window!!.decorView, text) ?: error("no \"$text\" in ${dialogTexts()}")
        // Climbs from the matched TextView to its nearest clickable ancestor, as the tap may
        // belong to the row rather than its label.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        // A wait whose condition is already true, giving the click's effects a pass before the
        // next check.
        screen.waitFor { true }
    }

    /**
     * Skips whole subtrees that are not VISIBLE and matches the full text exactly, so a hidden
     * copy or a longer label is not returned.
     */
    private fun findText(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        root is android.widget.TextView && root.text.toString() == text -> root
        else -> null
    }

    @Test
    fun theShopsTabShowsTheShopsTheNearestOneAndATappedShopsCard() {
        // The config has a shops tab, so the start asks for the location; the user allows it.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(screen.activity).lastRequestedPermission?.requestedPermissions?.single())
        // Granting after the request plays the user's answer; the location is set before the tab
        // opens so getLastLocation returns it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        FusedLocationProviderClient.standInLastLocation = Location("gps").apply { latitude = 55.75; longitude = 37.62 }

        screen.selectTab("Shops")
        assertTrue(screen.waitFor { markers.size == 5 })
        // Next to the user is Tverskaya: the camera shows it and the user, not Kazan or St Petersburg.
        val target = { map()!!.cameraPosition.target }
        // The window holds both Tverskaya (55.7616, 37.609) and the user (55.75, 37.62).
        assertTrue("${target()}", screen.waitFor { target().latitude in 55.74..55.77 && target().longitude in 37.60..37.63 })

        val tverskaya = markers.first { it.position.latitude == 55.7616 }
        // Only the app's marker click listener decides whether the camera also centres on the
        // marker.
        map()!!.standInClick(tverskaya)
        screen.waitFor { "Tverskaya St, 12" in screen.texts() }
        val card = screen.texts()
        assertTrue(card.toString(), card.containsAll(listOf("Tverskaya St, 12", "+74951230001", "Проложить маршрут")))
        // Open from 8 to 22 Moscow time: then today's hours show, else it is closed.
        assertTrue(card.toString(), "Открыто" in card && "08:00 - 22:00" in card || "Закрыто" in card)

        screen.click("Проложить маршрут")
        // The route button starts a google.navigation intent with the shop's coordinates and
        // address.
        assertEquals("google.navigation:q=55.7616,37.609(Tverskaya St, 12)", shadowOf(screen.activity).nextStartedActivity?.data.toString())

        // The star makes it a favorite shop: the Favorites filter then keeps only its marker.
        screen.clickId(R.id.shopFavoritesButton)
        screen.click("Избранные")
        assertTrue(screen.waitFor { markers.size == 1 })
        // The one marker left is Tverskaya's.
        assertEquals(tverskaya.position, markers.single().position)
    }

    @Test
    fun aCityOfTheListListsItsShopsAndTheChosenShopOpensOnTheMap() {
        screen.selectTab("Shops")
        assertTrue(screen.waitFor { markers.size == 5 })
        screen.clickId(R.id.shopSelectorButton)
        // The city list opens in a dialog, read through dialogTexts.
        assertTrue(dialogTexts().toString(), screen.waitFor { "Saint Petersburg" in dialogTexts() })

        clickInDialog("Saint Petersburg")
        assertTrue(dialogTexts().toString(), screen.waitFor { "Nevsky Ave, 28" in dialogTexts() })
        val shown = dialogTexts()
        // Another Saint Petersburg shop is listed, and shops of the other cities are not.
        assertTrue(shown.toString(), "Moskovsky Ave, 100" in shown && "Tverskaya St, 12" !in shown && "Bauman St, 5" !in shown)

        clickInDialog("Nevsky Ave, 28")
        assertTrue(screen.waitFor { "Nevsky Ave, 28" in screen.texts() })
        // Choosing a shop closes the dialog and shows its card.
        assertTrue(dialogTexts().toString(), dialogTexts().isEmpty())
        val camera = map()!!.cameraPosition
        // The camera zooms to 15 on the chosen shop; its latitude is compared within 1e-6.
        assertEquals(15f, camera.zoom)
        assertEquals(59.9358, camera.target.latitude, 1e-6)
    }
}
