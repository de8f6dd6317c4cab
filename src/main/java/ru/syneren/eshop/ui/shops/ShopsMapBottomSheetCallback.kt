/*
 * Bottom sheet callback that asks the fragment's presenter to dismiss the selected shop once the
 * sheet is hidden.
 */
package ru.syneren.eshop.ui.shops

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ShopsMapBottomSheetCallback(private val fragment: ShopsMapFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fragment.presenter.dismissSelectedShop()
        }
    }

    /**
     * Slide offsets are ignored, because only the final hidden state matters.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

}
