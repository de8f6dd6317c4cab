/*
 * Turns generated content parts into display results, one per part and in the same order, choosing
 * the result type by each part's kind. Only product parts use the shopping cart: each preview is
 * paired with its cart item.
 */
package ru.syneren.eshop.board

import client.Banners
import client.ContentKind
import client.GeneratedContentPart
import client.Links
import client.ProductsState
import client.StatusResult
import client.TextContent
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

class BoardSectionParser {
    fun parseParts(
        contentParts: List<GeneratedContentPart>,
        shoppingCart: ShoppingCart,
    ): List<StatusResult> = contentParts.map { contentPart ->
        when (contentPart.kind) {
            ContentKind.Banners -> {
                // The payload that matches the kind must be present. A null payload throws
                // NullPointerException here instead of giving an empty section.
                val data = contentPart.banners!!
                Banners(
                    contentPart.id,
                    contentPart.title,
                    data.columnsCount,
                    data.heightRatio,
                    data.items,
                )
            }

            ContentKind.Links -> {
                val data = contentPart.links!!
                Links(
                    contentPart.id,
                    contentPart.title,
                    data.items,
                )
            }

            ContentKind.Products -> {
                val data = contentPart.products!!
                // Preview order is kept, so the result holds one cart item per preview rather than
                // the bare previews.
                val cartItems = data.previews.map(shoppingCart::itemFor)

                ProductsState(
                    contentPart.id,
                    contentPart.title,
                    data.layout,
                    cartItems,
                )
            }

            ContentKind.Text -> TextContent(
                contentPart.id,
                contentPart.title,
                contentPart.text,
            )
        }
    }
}
