/*
 * Wraps a city as a list item; another item counts as the same only if it is also a city item and
 * the two pass data class equality.
 */
package ru.syneren.eshop.ui.board.remains.i

import client.GeneratedCity
import ru.syneren.eshop.ui.DiffItem

internal data class DisplayableRemainsCity(val model: GeneratedCity) : DiffItem {

    override fun isSameItem(anotherDisplayableItem: DiffItem): Boolean {
        return if (anotherDisplayableItem is DisplayableRemainsCity) {
            this == anotherDisplayableItem
        } else {
            false
        }
    }
}
