/*
 * Wraps a shop's remains as a list item; another item counts as the same only if it is a shop item
 * whose model is equal.
 */
package ru.syneren.eshop.ui.board.remains.i

import client.GeneratedRemainsInShop
import ru.syneren.eshop.ui.DiffItem

internal data class DisplayableRemainsInShop(val model: GeneratedRemainsInShop) : DiffItem {

    override fun isSameItem(anotherDisplayableItem: DiffItem): Boolean {
        return anotherDisplayableItem is DisplayableRemainsInShop && this == anotherDisplayableItem
    }
}
