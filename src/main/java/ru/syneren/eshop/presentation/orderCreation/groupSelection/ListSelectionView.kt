/*
 * Base state for a list chooser: the values offered and the optional current choice.
 */
package ru.syneren.eshop.presentation.orderCreation.groupSelection

import ru.syneren.eshop.presentation.PresenterView

abstract class ListSelectionView<T> : PresenterView {
    abstract var values: List<T>

    abstract var selectedValue: T?
}
