/*
 * Tests a shop against a filter through its favorites or open-now check.
 */
package ru.syneren.eshop.entity.shops

import client.Shop

fun Shop.isMatch(filter: ShopFilter): Boolean {
    return when (filter.kind) {
        ShopFilterKind.Favorites -> this.isInFavorites()
        ShopFilterKind.WorkingNow -> this.isOpenNow()
    }
}
