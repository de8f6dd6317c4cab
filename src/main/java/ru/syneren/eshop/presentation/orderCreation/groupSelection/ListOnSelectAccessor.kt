package ru.syneren.eshop.presentation.orderCreation.groupSelection

/**
 * Returns the view's errorHandler, typed as Any?.
 */
object ListOnSelectAccessor : (ListSelectionView<*>) -> Any? {
    override fun invoke(it: ListSelectionView<*>): Any? {
        return it.errorHandler
    }
}
