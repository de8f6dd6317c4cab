/*
 * A function object that reads the owner's presenter on every call, so callers get whatever
 * presenter the owner holds at that moment.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import ru.syneren.eshop.presentation.orderCreation.groupSelection.ListSelectionView
import ru.syneren.eshop.presentation.orderCreation.groupSelection.SelectionPresenter

class PresenterProvider<T>(private val owner: AbstractSelectionDialog<T>) : () -> SelectionPresenter<T, ListSelectionView<T>> {
    override fun invoke(): SelectionPresenter<T, ListSelectionView<T>> {
        return owner.presenter
    }
}
