/*
 * Dismisses the given bottom sheet on any click, ignoring the clicked view.
 */
package ru.syneren.eshop.ui

import android.view.View

internal class BottomSheetClickListener(val bottomSheet: BaseBottomSheetFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        bottomSheet.dismiss()
    }
}
