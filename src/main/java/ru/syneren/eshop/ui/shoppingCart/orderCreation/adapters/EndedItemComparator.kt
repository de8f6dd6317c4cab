/*
 * Identity rule for EndedItemsAdapter's diffing: two products count as one row when their
 * productPreview ids match.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import client.GeneratedShopProduct

object EndedItemComparator : (GeneratedShopProduct, GeneratedShopProduct) -> Boolean {
    override fun invoke(oldItem: GeneratedShopProduct, newItem: GeneratedShopProduct): Boolean {
        return oldItem.productPreview.id == newItem.productPreview.id
    }

}
