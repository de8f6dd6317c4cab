/*
 * Treats two multi-select values as the same list item when their ids are equal.
 */
package ru.syneren.eshop.ui.board.filters.adapter

import client.MultiSelectSearchFilterValue

object MultiSelectItemIdComparator {
    fun hasSameId(first: MultiSelectSearchFilterValue, second: MultiSelectSearchFilterValue) = first.id == second.id
}
