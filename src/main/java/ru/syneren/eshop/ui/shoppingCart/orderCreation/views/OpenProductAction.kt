/*
 * Callback that takes a product id and a ConfigState, opens product details from the cart, and
 * then hides the ended-items screen.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import client.ConfigState
import ru.syneren.eshop.ui.FragmentCreatingFeature
import ru.syneren.eshop.ui.board.productDetails.ProductDetailsFragment

internal class OpenProductAction(private val owner: EndedItemsView) : Function2<String, ConfigState, Unit> {
    /**
     * Navigation is pushed first and the screen is hidden afterwards in also. The Args mark the
     * entry as coming from the cart with no board.
     */
    fun openProductDetails(productId: String, config: ConfigState) =
        this@OpenProductAction.owner.screen.ciceroneRouter.navigateTo(
            FragmentCreatingFeature(
                ProductDetailsFragment.Args(
                    productId,
                    config = config,
                    isFromCart = true,
                    board = null
                ),
                true,
                true
            )
        ).also { this@OpenProductAction.owner.screen.setShown(false) }

    override fun invoke(p1: String, p2: ConfigState) =
        this@OpenProductAction.openProductDetails(p1, p2)
}
