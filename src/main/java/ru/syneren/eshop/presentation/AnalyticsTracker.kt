/*
 * Logs searches, category views, carts and orders, each with a value; carts and orders also pass
 * item maps.
 */
package ru.syneren.eshop.presentation

interface AnalyticsTracker {
    fun logSearch(query: String, value: Double)
    fun logViewCategory(categoryId: String, value: Double)
    fun logCart(items: Map<String, Int>, value: Double)
    fun logOrder(items: Map<String, Int>, value: Double)
}
