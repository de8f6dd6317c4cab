package ru.syneren.eshop.ui.board.remains.i

import client.RemainsInShop
import ru.syneren.eshop.ui.DiffItem

internal data class DisplayableRemainsInShop(val model: RemainsInShop) : DiffItem {

    override fun isSameItem(anotherDisplayableItem: DiffItem): Boolean {
        // Same rule as city rows: same type and an equal wrapped model.
        return anotherDisplayableItem is DisplayableRemainsInShop && this == anotherDisplayableItem
    }
}
