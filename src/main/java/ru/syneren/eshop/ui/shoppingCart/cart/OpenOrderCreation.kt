/*
 * Opens the order creation screen by packing the cart and config into OrderCreationFragment.Args.
 * The router receives them wrapped in a FragmentCreatingFeature.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import client.ConfigState
import ru.syneren.eshop.entity.shoppingCart.ShoppingCart
import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.shoppingCart.orderCreation.OrderCreationFragment

internal class OpenOrderCreation(
    private val fragment: ShoppingCartFragment
) : (ShoppingCart, ConfigState) -> Unit {
    override fun invoke(shoppingCart: ShoppingCart, config: ConfigState) {
        // Uses the config passed in, not the fragment's own argument config.
        val args = OrderCreationFragment.Args(shoppingCart = shoppingCart, config = config)
        fragment.router.navigateTo(FragmentCreatingFeature(args, true, true))
    }
}
