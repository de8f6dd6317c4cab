/*
 * Click listener that asks the dialog's presenter to clear the current selection.
 */
package ru.syneren.eshop.ui.board.filters.views

import android.view.View

internal class ResetClickListener(private val dialog: MultiSelectFilterDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.presenter.clearSelection()
    }
}
