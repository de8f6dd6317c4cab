/*
 * Matches board list items that are DisplayableBanners and ignores the list and position.
 */
package ru.syneren.eshop.ui.adapters

internal object BannerItemPredicate : (Any?, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any>, position: Int) =
        item is DisplayableBanners
}
