/*
 * Treats two filters as the same list item when their ids are equal.
 */
package ru.syneren.eshop.ui.board.filters.adapter

import client.ToggleBase

object ItemIdComparator {
    fun hasSameId(first: ToggleBase, second: ToggleBase) = first.id == second.id
}
