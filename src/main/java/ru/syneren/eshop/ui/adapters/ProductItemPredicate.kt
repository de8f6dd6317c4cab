/*
 * Matches only DisplayableGridProduct items and ignores the list and position.
 */
package ru.syneren.eshop.ui.adapters

internal object ProductItemPredicate : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int) =
        item is DisplayableGridProduct
}
