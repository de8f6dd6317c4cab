/*
 * Applies a cart update as a callable: sets the view's isEndedProductsPopUpShowed flag, then
 * passes the update to the cart controller and then to the presenter, in that order.
 */
package ru.syneren.eshop.presentation.orderCreation

import ru.syneren.eshop.entity.shoppingCart.CartUpdate

internal class ApplyCartUpdate(private val presenter: OrderCreationPresenter) : (CartUpdate) -> Unit {

    override fun invoke(update: CartUpdate) = applyCartUpdate(update)

    fun applyCartUpdate(update: CartUpdate) {
        presenter.view.isEndedProductsPopUpShowed = true
        presenter.cartController.update(update)
        presenter.applyCartUpdate(update)
    }
}
