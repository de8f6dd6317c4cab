/*
 * Flattens remains into one list, in source order: each city header is followed by one entry per
 * shop in that city.
 */
package ru.syneren.eshop.ui.board.remains.i

import client.GeneratedRemains as ProductRemains
import ru.syneren.eshop.ui.DiffItem

internal fun ProductRemains.toDisplayableItems(): List<DiffItem> {
    return mutableListOf<DiffItem>().apply {
        // A city with no shops still gets its header, so two cities with 2 and 0 shops give 4
        // items.
        inCities.forEach { city ->
            add(DisplayableRemainsCity(city.city))
            addAll(city.inShops.map(::DisplayableRemainsInShop))
        }
    }
}
