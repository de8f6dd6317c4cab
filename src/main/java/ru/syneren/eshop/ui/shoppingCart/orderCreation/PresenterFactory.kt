/*
 * Builds a new OrderCreationPresenter on each call from the shopping cart and config held in the
 * fragment's args.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation

import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter

class PresenterFactory(private val fragment: OrderCreationFragment) : Function0<OrderCreationPresenter> {
    override fun invoke(): OrderCreationPresenter {
        return OrderCreationPresenter(fragment.args.shoppingCart, fragment.args.config)
    }
}
