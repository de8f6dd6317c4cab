/*
 * Immutable favorites list of cart items, matched by product preview id; every change returns a
 * new instance rather than mutating items.
 */
package ru.syneren.eshop.entity.catalog

import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

data class ProductsFavorites(
    val items: List<ShoppingCart.Item>
) {
    /**
     * Matching is by preview id only, so quantity or other fields are ignored.
     */
    fun containsItem(catalogItemId: String): Boolean {
        return items.find { it.productPreview.id == catalogItemId } != null
    }

    /**
     * Puts the item first and drops any existing entry with the same id, so re-adding moves it to
     * the front.
     */
    fun withItem(catalogItemWithQuantity: ShoppingCart.Item): ProductsFavorites {
        return ProductsFavorites(
            listOf(catalogItemWithQuantity) + items
                .filterNot { it.productPreview.id == catalogItemWithQuantity.productPreview.id }
        )
    }

    fun withoutItem(catalogItemId: String): ProductsFavorites {
        return ProductsFavorites(
            items.filterNot { it.productPreview.id == catalogItemId }
        )
    }
}
