/*
 * Base for the single-selection list dialogs. Construction builds a ShopsPresenter on this dialog
 * and binds it through bindPresenter.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import android.content.Context
import androidx.annotation.LayoutRes
import ru.syneren.eshop.presentation.orderCreation.groupSelection.ListSelectionView

abstract class AbstractSelectionDialog<T>(
        @LayoutRes layoutId: Int,
        context: Context,
        onCancel: () -> Unit
) : ItemListView<T, ListSelectionView<T>>(layoutId, context, onCancel) {
    /**
     * Must stay above the init block, because properties initialize in declaration order and
     * bindPresenter reads this one.
     */
    private val listener = ShopsPresenter(this)

    init {
        bindPresenter(listener, PresenterProvider(this))
    }
}
