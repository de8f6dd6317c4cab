/*
 * Returns a suspending collector that writes each received cart's item count to the presenter's
 * view.
 */
package ru.syneren.eshop.presentation.main

import ru.syneren.eshop.entity.shoppingCart.ShoppingCart

internal fun cartCountCollector(presenter: MainPresenter): suspend (ShoppingCart) -> Unit = { cart ->
    presenter.view.shoppingCartItemsCount = cart.items.size
}
