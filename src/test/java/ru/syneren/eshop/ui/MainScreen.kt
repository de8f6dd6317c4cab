package ru.syneren.eshop.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.FacebookSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.napsy.injir.R
import ru.syneren.eshop.BuildFlags
import ru.syneren.eshop.HttpClientConfigurator
import ru.syneren.eshop.ui.main.ext.MainActivity
import stubs.server.StandInServer

/**
 * MainActivity started as Android starts it (App first, then the launcher activity, optionally with a
 * link's intent) against the stand-in server, which the app's host setting points at. The Firebase
 * and Facebook ids come from google-services and the developer console on a device; here they are
 * dummies.
 */
class MainScreen(intent: Intent? = null) {
    val server = StandInServer(0).start()
    val controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    val menu: BottomNavigationView get() = activity.findViewById(R.id.menu_view)

    init {
        HttpClientConfigurator.host = "127.0.0.1:${server.port}"
        BuildFlags.enabled = false
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0").setProjectId("stand-in").setApiKey("key").build())
        }
        FacebookSdk.setApplicationId("0")
        FacebookSdk.sdkInitialize(app)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitFor { menu.menu.size() > 0 }
    }

    /** Idles the main looper until [done] holds (the stand-in answers on its own threads), for at most ten seconds. */
    fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return done()
    }

    /** The texts the user sees, in layout order. */
    fun texts(root: View = activity.window.decorView): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        root is TextView && root.text.isNotBlank() -> listOf(root.text.toString())
        else -> emptyList()
    }

    fun waitForText(text: String) = waitFor { text in texts() }

    /** The selected bottom tab's title. */
    val selectedTab: String get() = menu.menu.findItem(menu.selectedItemId)?.title.toString()

    /** Taps the bottom tab with [title]. */
    fun selectTab(title: String) {
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == title }
        menu.selectedItemId = item.itemId
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the visible view that shows [text] (or the nearest clickable parent). */
    fun click(text: String) {
        var view: View? = find(activity.window.decorView, text) ?: error("no \"$text\" in ${texts()}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the first visible view with [id]. */
    fun clickId(id: Int) {
        findId(activity.window.decorView, id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun findId(root: View, id: Int): View? = when {
        root.visibility != View.VISIBLE -> null
        root.id == id -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findId(root.getChildAt(it), id) }
        else -> null
    }

    private fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        root is TextView && root.text.toString() == text -> root
        else -> null
    }

    fun stop() {
        controller.pause().stop().destroy()
        server.stop()
    }

    /** The dialog (or bottom sheet) shown last, while it shows; null otherwise. */
    val dialog: View? get() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** Taps the view that shows [text] in the dialog shown last (or its nearest clickable parent). */
    fun clickInDialog(text: String) {
        var view: View? = find(dialog ?: error("no dialog"), text) ?: error("no \"$text\" in ${texts(dialog!!)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the visible text field whose hint is [hint]. */
    fun type(hint: String, text: String) {
        fun field(root: View): android.widget.EditText? = when {
            root.visibility != View.VISIBLE -> null
            root is android.widget.EditText && root.hint?.toString() == hint -> root
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { field(root.getChildAt(it)) }
            else -> null
        }
        (field(activity.window.decorView) ?: error("no field \"$hint\"")).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Adds the first "Dairy" product (Milk 3.2%, 1 L at 89.9) from its card and opens the Cart tab. */
    fun milkInCart() {
        waitForText("Dairy week: -10%")
        click("Dairy")
        check(waitForText("Milk 3.2%, 1 L")) { texts() }
        clickId(R.id.pushcartButton)
        selectTab("Cart")
    }

    /** Taps the order form's selector [field] until its choices show (the form may still be settling), then the choice [of] picks. */
    fun pick(field: String, of: (List<String>) -> String?) {
        check(waitFor { dialog?.let { of(texts(it)) } != null || false.also { click(field) } }) { field }
        val choice = of(texts(dialog!!))!!
        clickInDialog(choice)
        check(waitFor { texts().any { it.startsWith(choice.trimEnd(',')) } }) { choice }
    }
}
