/*
 * Declares analytics events for a purchase, cart additions and removals, checkout start, and item
 * and list views. Each event takes a value and one or more serializable Product records of id,
 * name, quantity and price. A purchase also takes a transaction id.
 */
package ru.syneren.eshop.presentation

import kotlinx.serialization.Serializable

interface FirebaseAnalytic {
    @Serializable
    data class Product(
        val id: String,
        val name: String,
        val quantity: Double,
        val price: Double
    )

    fun logPurchase(transactionId: String, value: Double, items: List<Product>)
    fun logAddToCart(value: Double, item: Product)
    fun logRemoveFromCart(value: Double, item: Product)
    fun logBeginCheckout(value: Double, items: List<Product>)
    fun logViewItem(value: Double, item: Product)
    fun logViewItemList(value: Double, items: List<Product>)
}
