/*
 * Click listener that asks the dialog's presenter to apply the current filter.
 */
package ru.syneren.eshop.ui.board.filters.views

import android.view.View

internal class ApplyClickListener(private val dialog: MultiSelectFilterDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.presenter.applyFilter()
    }
}
