/*
 * Wraps a shopping-cart item for list display, with data-class equality serving as item identity
 * for diffing.
 */
package ru.syneren.eshop.ui.adapters

import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.ui.DiffItem

data class DisplayableListProduct(val model: ShoppingCart.Item) : DiffItem {
    /**
     * Only another list wrapper holding an equal item matches; grid wrappers never do.
     */
    override fun isSameItem(anotherDisplayableItem: DiffItem)
            = anotherDisplayableItem is DisplayableListProduct && this == anotherDisplayableItem
}
