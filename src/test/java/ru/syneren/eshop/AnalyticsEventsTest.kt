/*
 * Checks that every logging method of the two trackers resolved from di ends in exactly one SDK
 * event with the expected name. Robolectric swaps in FirebaseSink and FacebookSink for the SDKs'
 * logEvent methods. Both sinks append to the shared logged list, but only for calls made on the
 * thread stored in testThread. The test sets testThread, starts both SDKs, then runs each call in
 * turn, clearing the list before each call and taking its single entry after.
 */
package ru.syneren.eshop

import android.os.Bundle
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import ru.syneren.eshop.presentation.AnalyticsTracker
import ru.syneren.eshop.presentation.FirebaseAnalytic
import java.util.UUID

/**
 * Each analytics method of the trackers the container holds sends its own event. Neither
 * service runs here, so the names are caught where the SDKs would hand the event on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnalyticsEventsTest.FirebaseSink::class, AnalyticsEventsTest.FacebookSink::class])
class AnalyticsEventsTest {

    @Test
    fun eachMethodLogsItsOwnEventName() {
        // This is stored before anything logs, so the sinks accept events from this thread and
        // drop those from any other.
        testThread = Thread.currentThread()
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0").setProjectId("stand-in").setApiKey("key").build())
        // The application id is set before sdkInitialize, which needs one in order to start.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.sdkInitialize(app)
        val firebase = di.direct.instance<FirebaseAnalytic>()
        val facebook = di.direct.instance<AnalyticsTracker>()
        val milk = FirebaseAnalytic.Product("milk-1l", "Milk", 2.0, 80.0)

        val expected = listOf<Pair<() -> Unit, String>>(
            { firebase.logPurchase("7", 160.0, listOf(milk)) } to "purchase",
            { firebase.logAddToCart(80.0, milk) } to "add_to_cart",
            { firebase.logRemoveFromCart(80.0, milk) } to "remove_from_cart",
            { firebase.logBeginCheckout(160.0, listOf(milk)) } to "begin_checkout",
            { firebase.logViewItem(80.0, milk) } to "view_item",
            { firebase.logViewItemList(160.0, listOf(milk)) } to "view_item_list",
            { facebook.logSearch("milk", 80.0) } to "fb_mobile_search",
            { facebook.logViewCategory("dairy", 80.0) } to "fb_mobile_content_view",
            { facebook.logCart(mapOf("milk-1l" to 2), 160.0) } to "fb_mobile_add_to_cart",
            { facebook.logOrder(mapOf("milk-1l" to 2), 160.0) } to "fb_mobile_purchase"
        )
        // For each pair the list is cleared, the call is run and its one name is taken. single()
        // throws if a call logs nothing or more than one event, and comparing the whole lists
        // shows every mismatch at once.
        assertEquals(expected.map { it.second }, expected.map { (log, _) -> logged.clear(); log(); logged.single() })
    }

    @Implements(FirebaseAnalytics::class)
    class FirebaseSink {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            if (Thread.currentThread() == testThread) logged += name
        }
    }

    /**
     * The logger class is named by string, and the method's parameters mirror its five-argument
     * logEvent so that Robolectric can match it.
     */
    @Implements(className = "com.facebook.appevents.AppEventsLoggerImpl")
    class FacebookSink {
        @Implementation
        fun logEvent(name: String, valueToSum: Double?, params: Bundle?, isImplicitlyLogged: Boolean, sessionId: UUID?) {
            if (Thread.currentThread() == testThread) logged += name
        }
    }

    companion object {
        /**
         * The list is static, so it outlives each test instance, which is why each call clears it
         * first.
         */
        val logged = mutableListOf<String>()

        /** Events that other tests' screens log late on their own threads are not this test's. */
        var testThread: Thread? = null
    }
}
