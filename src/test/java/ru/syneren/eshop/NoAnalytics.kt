/*
 * Implements both tracker interfaces with empty bodies, so this one object can fill both analytics
 * parameters of ShoppingCartController, which the cart tests pass as NoAnalytics twice.
 */
package ru.syneren.eshop

import ru.syneren.eshop.presentation.AnalyticsTracker
import ru.syneren.eshop.presentation.FirebaseAnalytic

/** Analytics that send nothing, for the controllers built in tests without Firebase or Facebook. */
object NoAnalytics : AnalyticsTracker, FirebaseAnalytic {
    /**
     * Every override returns at once and keeps no state, so sharing the object between tests
     * carries nothing from one to the next.
     */
    override fun logSearch(query: String, value: Double) {}
    override fun logViewCategory(categoryId: String, value: Double) {}
    override fun logCart(items: Map<String, Int>, value: Double) {}
    override fun logOrder(items: Map<String, Int>, value: Double) {}
    override fun logPurchase(transactionId: String, value: Double, items: List<FirebaseAnalytic.Product>) {}
    override fun logAddToCart(value: Double, item: FirebaseAnalytic.Product) {}
    override fun logRemoveFromCart(value: Double, item: FirebaseAnalytic.Product) {}
    override fun logBeginCheckout(value: Double, items: List<FirebaseAnalytic.Product>) {}
    override fun logViewItem(value: Double, item: FirebaseAnalytic.Product) {}
    override fun logViewItemList(value: Double, items: List<FirebaseAnalytic.Product>) {}
}
