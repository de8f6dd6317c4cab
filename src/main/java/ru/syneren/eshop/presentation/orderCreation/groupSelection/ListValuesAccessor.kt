/*
 * Yields a property reference to values, typed only as Any?.
 */
package ru.syneren.eshop.presentation.orderCreation.groupSelection

object ListValuesAccessor : (ListSelectionView<*>) -> Any? {
    override fun invoke(it: ListSelectionView<*>): Any? {
        return it::values
    }
}
