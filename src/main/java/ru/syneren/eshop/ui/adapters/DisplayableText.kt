/*
 * Wraps a plain string as a text row; identity is string equality.
 */
package ru.syneren.eshop.ui.adapters

import ru.syneren.eshop.ui.DiffItem

data class DisplayableText(val model: String) : DiffItem {
    /**
     * A title wrapper with the same string never matches.
     */
    override fun isSameItem(anotherDisplayableItem: DiffItem)
            = anotherDisplayableItem is DisplayableText && this == anotherDisplayableItem
}
