/*
 * Handles a cart update for the payment-method presenter: sets isEndedProductsPopupShowed on its
 * view, passes the update to cartUpdater, then calls onCartChanged with the same update.
 */
package ru.syneren.eshop.presentation.platform

import ru.syneren.eshop.entity.shoppingCart.CartUpdate

private class CartChangedHandler(
    private val presenter: PaymentMethodPresenter
) : (CartUpdate) -> Unit {
    override fun invoke(cartUpdate: CartUpdate) {
        presenter.view.isEndedProductsPopupShowed = true
        presenter.cartUpdater.update(cartUpdate)
        presenter.onCartChanged(cartUpdate)
    }
}
