package ru.syneren.eshop.ui.home

import client.Banners
import client.Links
import client.ProductsState
import client.StatusResult
import client.TextContent
import client.ViewMode
import ru.syneren.eshop.ui.DiffItem
import ru.syneren.eshop.ui.adapters.DisplayableBanners
import ru.syneren.eshop.ui.adapters.DisplayableGridProduct
import ru.syneren.eshop.ui.adapters.DisplayableLink
import ru.syneren.eshop.ui.adapters.DisplayableListProduct
import ru.syneren.eshop.ui.adapters.DisplayableText
import ru.syneren.eshop.ui.adapters.DisplayableTittle

/**
 * Turns a board's sections into the rows of its list: a section's title (when it has one) then
 * its banners row, its links, its products (grid or list, as the section says) or its text.
 */
object ItemMapper {
    fun map(parts: List<StatusResult>): List<DiffItem> = parts.flatMap { part ->
        when (part) {
            is Banners -> titled(part.title, listOf(DisplayableBanners(part.columnsCount, part.heightRatio, part.list)))
            is Links -> titled(part.title, part.list.map(::DisplayableLink))
            is ProductsState -> titled(part.title, part.list.map {
                if (part.layout == ViewMode.Grid) DisplayableGridProduct(it) else DisplayableListProduct(it)
            })
            is TextContent -> titled(part.title, listOf(DisplayableText(part.text)))
            else -> emptyList()
        }
    }

    private fun titled(title: String, rows: List<DiffItem>): List<DiffItem> =
        if (title.isBlank()) rows else listOf(DisplayableTittle(title)) + rows
}
