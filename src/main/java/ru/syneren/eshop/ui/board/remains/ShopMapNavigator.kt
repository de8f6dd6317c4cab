/*
 * Navigates to a ShopsMapFragment for the given shop id through the fragment's router, passing
 * both boolean flags to FragmentCreatingFeature as true.
 */
package ru.syneren.eshop.ui.board.remains

import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.shops.ShopsMapFragment

internal class ShopMapNavigator(private val fragment: ProductRemainsFragment) : (String) -> Unit {

    override fun invoke(shopId: String) {
        fragment.router.navigateTo(FragmentCreatingFeature(ShopsMapFragment.Args(shopId), true, true))
    }
}
