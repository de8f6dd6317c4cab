/*
 * Singleton selector over any list-selection view, usable wherever a function from a view to an
 * UpdateRequiredAlert handler is expected.
 */
package ru.syneren.eshop.presentation.orderCreation.groupSelection

import client.UpdateRequiredAlert

/**
 * Returns the view's errorHandler.
 */
object ListOnSelectAccessor : (ListSelectionView<*>) -> (UpdateRequiredAlert) -> Unit {
    override fun invoke(it: ListSelectionView<*>): (UpdateRequiredAlert) -> Unit {
        return it.errorHandler
    }
}
