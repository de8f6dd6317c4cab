/*
 * Runs app-wide flows under Robolectric: a push handled by the messaging service, a link intent,
 * an update-required answer from the server, and a start with the network removed. Tests start the
 * app through MainScreen or Robolectric directly. They keep the screen and any restarted server in
 * fields so the After hook can stop them. Dialogs are read as ShadowDialog's latest dialog, and
 * their texts are compared through MainScreen.texts.
 */
package ru.syneren.eshop.ui

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.napsy.injir.R
import ru.syneren.eshop.EShopFirebaseMessagingService
import stubs.server.StandInServer
import java.time.Duration

/** A push, an external link, an update required, and going offline then retrying. */
@RunWith(RobolectricTestRunner::class)
class PlatformJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Null until a test stores its screen here. The offline test stops its first screen itself and
     * never stores it.
     */
    private var screen: MainScreen? = null
    private var server: StandInServer? = null

    @After
    fun stop() {
        screen?.stop()
        server?.stop()
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun aPushWithAProductLinkOpensTheProduct() {
        // Two pushes: the later notification opens its own product, not the earlier one's.
        val service = Robolectric.buildService(EShopFirebaseMessagingService::class.java).create().get()
        // The data keys t, m and u are passed as given. The later message's t is the title the
        // notification must show.
        service.onMessageReceived(RemoteMessage.Builder("main@fcm.googleapis.com")
            .addData("t", "Milk week").addData("u", "eshop://product/details?id=milk-1l").build())
        service.onMessageReceived(RemoteMessage.Builder("main@fcm.googleapis.com")
            .addData("t", "Kefir is back").addData("m", "Fresh kefir in all shops")
            .addData("u", "eshop://product/details?id=kefir").build())

        // last picks the most recent notification, so the asserts concern the second push, and its
        // content intent then starts MainScreen as a tap would.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("main", notification.channelId)
        assertEquals("Kefir is back", notification.extras.getString(Notification.EXTRA_TITLE))
        val s = MainScreen(shadowOf(notification.contentIntent).savedIntent).also { screen = it }
        assertTrue(s.texts().toString(), s.waitForText("Kefir 2.5%, 0.9 L"))
        assertTrue(s.texts().toString(), s.waitForText("Kefir with live cultures."))
    }

    @Test
    fun anExternalLinkOpensItsScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop-links.example/search?tagId=fruit&title=Fresh%20fruit"))
        val s = MainScreen(link).also { screen = it }
        assertTrue(s.texts().toString(), s.waitForText("Bananas"))
        assertTrue(s.texts().toString(), "Fresh fruit" in s.texts())
    }

    @Test
    fun anUpdateRequiredAnswerShowsTheAlertWhoseButtonOpensTheStore() {
        val s = MainScreen().also { screen = it }
        assertTrue(s.waitForText("Dairy week: -10%"))
        // Raised only after the start has loaded, so the request made by tapping Dairy is the one
        // answered as update required.
        s.server.minApiVersion = "99"
        s.click("Dairy")

        assertTrue(s.waitFor { latestDialog()?.isShowing == true })
        val dialog = latestDialog()!!
        assertEquals(listOf("Update required", "This version of the app is no longer supported.", "Update"),
            s.texts(dialog.window!!.decorView))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button must have started a view intent, which nextStartedActivity reads
        // from the application's shadow.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=ru.napsy.injir", opened.dataString)
    }

    @Test
    fun offlineTheStartOffersRetryWhichLoadsOnceTheNetworkIsBack() {
        val s = MainScreen()
        // The port is kept so the second server listens where the app already points. Stopping s
        // also stops its server.
        val port = s.server.port
        s.stop()
        // The app opened again with no network: the shop can't be reached, the network is lost.
        val connectivityManager = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivityManager.activeNetwork!!
        val networkInfo = connectivityManager.activeNetworkInfo
        val connectivity = shadowOf(connectivityManager)
        // network and networkInfo are saved above so they can be restored. Clearing the info and
        // then sending onLost to the registered callbacks leaves the new activity without a
        // network.
        connectivity.setActiveNetworkInfo(null)
        val offline = Robolectric.buildActivity(ru.syneren.eshop.ui.main.ext.MainActivity::class.java).setup()
        val noNetworkView = offline.get().findViewById<View>(R.id.noNetworkView)
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        // Advances the main looper's clock by three seconds so delayed work runs before the wait
        // for the dialog and the no-network view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(s.waitFor { latestDialog()?.isShowing == true && noNetworkView.visibility == View.VISIBLE })
        val dialog = latestDialog()!!
        assertEquals(listOf("Не удалось загрузить данные", "Повторить"), s.texts(dialog.window!!.decorView))

        // The network is back: the strip goes, and retry loads the start.
        server = StandInServer(port).start()
        connectivity.setActiveNetworkInfo(networkInfo)
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        // The server and the network come back before retry is tapped, so the reload can reach the
        // server.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen = null
        val menu = offline.get().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.menu_view).menu
        // Three menu items mean the start has loaded. The menu is read from the offline activity,
        // since the first screen is already stopped.
        assertTrue(s.waitFor { menu.size() == 3 })
        assertTrue(noNetworkView.visibility != View.VISIBLE)
        offline.pause().stop().destroy()
    }
}
