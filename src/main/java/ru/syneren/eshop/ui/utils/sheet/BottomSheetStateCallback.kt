/*
 * Sheet callback that closes the dialog when a drag ends low and hides the keyboard on every state
 * change.
 */
package ru.syneren.eshop.ui.utils.sheet

import android.annotation.SuppressLint
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback internal constructor(private val dialog: BaseBottomSheetDialog) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // slideOffset is 0 at the collapsed height and negative below it, so a sheet settling at,
        // say, 0.05 is sent hidden instead.
        if (slideOffset < 0.1 && dialog.behavior.state == BottomSheetBehavior.STATE_SETTLING) {
            dialog.behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        dialog.context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(bottomSheet.windowToken, 0)
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> dialog.cancel()
        }
    }
}
