/*
 * Yields a property reference to selectedValue, not its current value.
 */
package ru.syneren.eshop.presentation.orderCreation.groupSelection

object ListSelectedValueAccessor : (ListSelectionView<*>) -> Any? {
    override fun invoke(it: ListSelectionView<*>): Any? {
        return it::selectedValue
    }
}
