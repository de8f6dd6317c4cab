package ru.syneren.eshop.presentation.orderCreation.groupSelection

/**
 * Returns the view's uiDispatcher, typed as Any?.
 */
object ListCallbackAccessor : (ListSelectionView<*>) -> Any? {
    override fun invoke(it: ListSelectionView<*>): Any? {
        return it.uiDispatcher
    }
}
