/*
 * Wraps a string as a title row; identity is string equality.
 */
package ru.syneren.eshop.ui.adapters

import ru.syneren.eshop.ui.DiffItem

data class DisplayableTittle(val model: String) : DiffItem {
    /**
     * A text wrapper with the same string never matches.
     */
    override fun isSameItem(anotherDisplayableItem: DiffItem)
            = anotherDisplayableItem is DisplayableTittle && this == anotherDisplayableItem
}
