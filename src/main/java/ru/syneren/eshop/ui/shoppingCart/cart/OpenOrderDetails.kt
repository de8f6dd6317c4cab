/*
 * Opens the details screen for one order preview by routing to a FragmentCreatingFeature built
 * from OrderDetailsFragment.Args.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import client.ConfigState
import client.OrderPreview
import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.shoppingCart.orderDetails.OrderDetailsFragment

internal class OpenOrderDetails(
    private val fragment: ShoppingCartFragment
) : (OrderPreview, ConfigState) -> Unit {
    override fun invoke(order: OrderPreview, config: ConfigState) {
        // The config sent on comes from the fragment's arguments, not from the config parameter.
        val args = OrderDetailsFragment.Args(order = order, config = fragment.args.config)
        fragment.router.navigateTo(FragmentCreatingFeature(args, true, true))
    }
}
