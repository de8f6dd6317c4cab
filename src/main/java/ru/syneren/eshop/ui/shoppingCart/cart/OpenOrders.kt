/*
 * Opens the orders list screen. It builds OrdersFragment.Args from the supplied config and sends
 * them through the fragment's router inside a FragmentCreatingFeature.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import client.ConfigState
import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.shoppingCart.orders.OrdersFragment

internal class OpenOrders(
    private val fragment: ShoppingCartFragment
) : (ConfigState) -> Unit {
    override fun invoke(config: ConfigState) {
        val args = OrdersFragment.Args(config = config)
        fragment.router.navigateTo(FragmentCreatingFeature(args, true, true))
    }
}
