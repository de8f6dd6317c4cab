/*
 * Returns a remains view's onShopSelected callback, which takes a shop id.
 */
package ru.syneren.eshop.presentation.remains

internal object ShopSelectedHandlerGetter : (ProductRemainsView) -> (String) -> Unit {
    override fun invoke(it: ProductRemainsView): (String) -> Unit = it.onShopSelected
}
