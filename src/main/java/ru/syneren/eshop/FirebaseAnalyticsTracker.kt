/*
 * Reports e-commerce events to Firebase Analytics for the FirebaseAnalytic interface, and each
 * method logs one named event with currency, value and an items parameter. The currency text is
 * read once, in the field initializer, through the StringsProvider delegated to di.instance().
 * That lookup therefore runs when the tracker is constructed, and the currency value never changes
 * afterwards.
 */
package ru.syneren.eshop

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import org.kodein.di.generic.instance
import ru.syneren.eshop.presentation.FirebaseAnalytic
import ru.syneren.eshop.presentation.FirebaseAnalytic.Product
import ru.napsy.injir.R

class FirebaseAnalyticsTracker : FirebaseAnalytic {
    private val stringsProvider: StringsProvider by di.instance()

    private val analytics = Firebase.analytics

    private val currency = stringsProvider.getText(R.string.currency)

    override fun logPurchase(transactionId: String, value: Double, products: List<Product>) {
        analytics.logEvent("purchase") {
            param("transaction_id", transactionId)
            param("currency", currency)
            param("value", value)
            param("items", products.toBundle())
        }
    }

    /**
     * Single-product events send items as an array holding one bundle. List events instead send
     * one Bundle of nested bundles.
     */
    override fun logAddToCart(value: Double, product: Product) {
        analytics.logEvent("add_to_cart") {
            param("currency", currency)
            param("value", value)
            param("items", arrayOf(product.toBundle()))
        }
    }

    override fun logRemoveFromCart(value: Double, product: Product) {
        analytics.logEvent("remove_from_cart") {
            param("currency", currency)
            param("value", value)
            param("items", arrayOf(product.toBundle()))
        }
    }

    override fun logBeginCheckout(value: Double, products: List<Product>) {
        analytics.logEvent("begin_checkout") {
            param("currency", currency)
            param("value", value)
            param("items", products.toBundle())
        }
    }

    override fun logViewItem(value: Double, product: Product) {
        analytics.logEvent("view_item") {
            param("currency", currency)
            param("value", value)
            param("items", arrayOf(product.toBundle()))
        }
    }

    override fun logViewItemList(value: Double, products: List<Product>) {
        analytics.logEvent("view_item_list") {
            param("currency", currency)
            param("value", value)
            param("items", products.toBundle())
        }
    }

    /**
     * Nests each product's bundle under its id, so products that share an id keep only the last
     * one's bundle. An empty list gives an empty Bundle.
     */
    private fun List<Product>.toBundle() = Bundle().apply {
        forEach { product ->
            putBundle(product.id, product.toBundle())
        }
    }

    /**
     * Flattens one product into id, name, quantity and price entries, each keeping its Kotlin
     * type.
     */
    private fun Product.toBundle() = bundleOf(
        "id" to id,
        "name" to name,
        "quantity" to quantity,
        "price" to price
    )
}
