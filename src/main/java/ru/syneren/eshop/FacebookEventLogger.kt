/*
 * Reports shop analytics to the Facebook App Events SDK. Each call packs content id, type,
 * currency and description strings into a Bundle and sends a standard event valued at the given
 * total. The currency and texts come from string resources through StringsProvider. If the SDK
 * logger cannot be created, every call does nothing.
 */
package ru.syneren.eshop

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import org.kodein.di.generic.instance

import java.math.BigDecimal
import java.util.Currency

import ru.syneren.eshop.presentation.AnalyticsTracker
import ru.napsy.injir.R

class FacebookEventLogger(context: Context) : AnalyticsTracker {

    /**
     * Resolved lazily from the global container on the first log call, but di itself must already
     * be initialized when this class is constructed.
     */
    private val stringsProvider by di.instance<StringsProvider>()

    /**
     * Stays null if newLogger throws, and the ?. calls below then drop every event.
     */
    private var logger: AppEventsLogger? = null

    init {
        try {
            logger = AppEventsLogger.newLogger(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sent as a search event, with the query as content id and total as the value.
     */
    override fun logSearch(query: String, total: Double) {
        val params = Bundle().apply {
            putString("fb_content_id", query)
            putString("fb_content_type", stringsProvider.getText(R.string.facebook_content_type))
            putString("fb_currency", stringsProvider.getText(R.string.currency))
            putString("fb_description", stringsProvider.getText(R.string.facebook_description_view_item))
        }

        logger?.logEvent("fb_mobile_search", total, params)
    }

    /**
     * Sent as a content-view event, with the query as content id.
     */
    override fun logViewCategory(query: String, total: Double) {
        val params = Bundle().apply {
            putString("fb_content_id", query)
            putString("fb_content_type", stringsProvider.getText(R.string.facebook_content_type))
            putString("fb_description", stringsProvider.getText(R.string.facebook_description_view_item))
            putString("fb_currency", stringsProvider.getText(R.string.currency))
        }

        logger?.logEvent("fb_mobile_content_view", total, params)
    }


    /**
     * Sent as a purchase of amount total, with the products map filling the content-id and
     * item-count keys.
     */
    override fun logOrder(products: Map<String, Int>, total: Double) {

        val params = Bundle().apply {
            products.entries.forEach { (key, value) ->
                putString("fb_content_id", key)
                putInt("fb_num_items", value)
            }
            putString("fb_content_type", stringsProvider.getText(R.string.facebook_content_type))
            putString("fb_currency", stringsProvider.getText(R.string.currency))
            putString("fb_description", stringsProvider.getText(R.string.facebook_description_purchased))
        }

        // The total goes through its decimal string, so 19.99 becomes BigDecimal 19.99 instead of
        // the double's long binary expansion. Currency.getInstance throws if the currency string
        // is not an ISO 4217 code.
        logger?.logPurchase(BigDecimal(total.toString()), Currency.getInstance(stringsProvider.getText(R.string.currency)), params)
    }


    /**
     * Sent as an add-to-cart event valued at total, with the add-to-cart description.
     */
    override fun logCart(products: Map<String, Int>, total: Double) {
        val params = Bundle().apply {
            products.entries.forEach { (key, value) ->
                putString("fb_content_id", key)
                putInt("fb_num_items", value)
            }
            putString("fb_content_type", stringsProvider.getText(R.string.facebook_content_type))
            putString("fb_currency", stringsProvider.getText(R.string.currency))
            putString("fb_description", stringsProvider.getText(R.string.facebook_description_add_to_cart))
        }
        logger?.logEvent("fb_mobile_add_to_cart", total, params)
    }
}
