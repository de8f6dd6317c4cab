/*
 * Wraps a generated link for display, with data-class equality used as item identity.
 */
package ru.syneren.eshop.ui.adapters

import client.GeneratedLink
import ru.syneren.eshop.ui.DiffItem

data class DisplayableLink(val model: GeneratedLink) : DiffItem {
    /**
     * Matches only another link wrapper whose model is equal.
     */
    override fun isSameItem(anotherDisplayableItem: DiffItem)
            = anotherDisplayableItem is DisplayableLink && this == anotherDisplayableItem
}
