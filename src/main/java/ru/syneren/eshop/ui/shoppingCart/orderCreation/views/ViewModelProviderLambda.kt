/*
 * Supplier that returns the owner screen's current presenter on each call, for places that expect
 * a () -> OrderCreationDiscountPresenter.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import ru.syneren.eshop.presentation.orderCreation.OrderCreationDiscountPresenter

internal class ViewModelProviderLambda(
    private val owner: EndedItemsScreen
) : Function0<OrderCreationDiscountPresenter> {
    override fun invoke(): OrderCreationDiscountPresenter =
        this@ViewModelProviderLambda.owner.presenter
}
