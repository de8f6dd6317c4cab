/*
 * Builds a ShoppingCartPresenter from the fragment's argument config. It also wires in an
 * OrderAlertCheck that reads the alert strings through this provider.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import ru.syneren.eshop.presentation.platform.ShoppingCartPresenter

internal class CartPresenterProvider(
    internal val fragment: ShoppingCartFragment
) : () -> ShoppingCartPresenter {
    override fun invoke(): ShoppingCartPresenter {
        return ShoppingCartPresenter(
            config = fragment.args.config,
            needToShowAlert = OrderAlertCheck(this)
        )
    }
}
