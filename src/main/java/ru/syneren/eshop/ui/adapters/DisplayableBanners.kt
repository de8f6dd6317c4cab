/*
 * Board item that holds a banner row's column count, height ratio and banners. Two items count as
 * the same only when all three fields are equal.
 */
package ru.syneren.eshop.ui.adapters

import client.GeneratedBanner2

import ru.syneren.eshop.ui.DiffItem

data class DisplayableBanners(
    val columnsCount: Long,
    val heightRatio: Double,
    val model: List<GeneratedBanner2>
) : DiffItem {

    override fun isSameItem(anotherDisplayableItem: DiffItem): Boolean {
        return anotherDisplayableItem is DisplayableBanners && this == anotherDisplayableItem
    }

}
