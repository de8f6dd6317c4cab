/*
 * Wraps a shopping-cart item for grid display, with data-class equality serving as item identity
 * for diffing.
 */
package ru.syneren.eshop.ui.adapters

import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.ui.DiffItem

data class DisplayableGridProduct(val model: ShoppingCart.Item) : DiffItem {
    /**
     * Only another grid wrapper holding an equal item matches; list wrappers never do.
     */
    override fun isSameItem(anotherDisplayableItem: DiffItem)
            = anotherDisplayableItem is DisplayableGridProduct && this == anotherDisplayableItem
}
