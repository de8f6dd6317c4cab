/*
 * Base for bottom sheet dialogs: once content is set, it finds the sheet's frame, opens it fully
 * expanded and pads the frame above the soft keyboard. setContentView must run before show,
 * because onCreate and onStart use the lateinit frame and behavior. The keyboard helper lives from
 * onCreate until onStop, and the callback set in onStart may hide or cancel the sheet.
 */
package ru.syneren.eshop.ui.utils.sheet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.napsy.injir.R

abstract class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {
    private lateinit var container: FrameLayout
    /**
     * Internal so BottomSheetStateCallback can read and change the sheet state.
     */
    internal lateinit var behavior: BottomSheetBehavior<FrameLayout>
    private var keyboardWatcher: KeyboardPaddingHelper? = null

    fun setContainerBackground(@DrawableRes bgResId: Int) = container.setBackgroundResource(bgResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keyboardWatcher = KeyboardPaddingHelper(window!!.decorView, container).apply {
            attach()
        }
    }

    override fun onStart() {
        super.onStart()
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setBottomSheetCallback(BottomSheetStateCallback(this))
    }

    override fun onStop() {
        super.onStop()
        keyboardWatcher?.detach()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // design_bottom_sheet is the frame BottomSheetDialog wraps content in; both overloads
        // resolve it.
        container = window!!.decorView.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        behavior = BottomSheetBehavior.from(container)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        container = window!!.decorView.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        behavior = BottomSheetBehavior.from(container)
    }
}
