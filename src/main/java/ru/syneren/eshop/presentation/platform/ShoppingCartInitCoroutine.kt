/*
 * Copies a cart's items and its computed total price into the presenter's view on each invocation.
 */
package ru.syneren.eshop.presentation.platform

import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

internal class ShoppingCartInitCoroutine(private val presenter: ShoppingCartPresenter) {

    operator fun invoke(shoppingCart: ShoppingCart) {
        presenter.view.items = shoppingCart.items
        presenter.view.totalPrice = shoppingCart.getTotalPrice()
    }
}
