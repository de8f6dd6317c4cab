/*
 * Returns the dialog's presenter when invoked. CitiesDialog hands it to bindPresenter as the
 * provider.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import ru.syneren.eshop.presentation.orderCreation.groupSelection.OrderCreationGroupPresenter

internal class PresenterGetter(
        private val receiver: CitiesDialog
) : () -> OrderCreationGroupPresenter {
    override fun invoke(): OrderCreationGroupPresenter = receiver.presenter
}
