package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import ru.syneren.eshop.presentation.orderCreation.groupSelection.SelectionPresenter

/**
 * Asks the owner on each call, so it always returns the owner's current getPresenter result.
 */
class PresenterProvider(private val owner: AbstractSelectionDialog<*>) : () -> SelectionPresenter<*, *> {
    override fun invoke(): SelectionPresenter<*, *> {
        return owner.getPresenter()
    }
}
