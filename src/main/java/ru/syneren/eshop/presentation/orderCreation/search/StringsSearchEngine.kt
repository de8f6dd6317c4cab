/*
 * Filters items by matching a query against a string key taken from each item.
 */
package ru.syneren.eshop.presentation.orderCreation.search

interface StringsSearchEngine {
    fun <T> search(q: String, items: List<T>, getKey: (T) -> String): List<T>
}
