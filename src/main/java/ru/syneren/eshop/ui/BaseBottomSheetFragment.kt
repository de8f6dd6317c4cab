/*
 * Base bottom sheet dialog fragment that wraps each subclass layout inside a shared container with
 * a hide control.
 */
package ru.syneren.eshop.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.syneren.eshop.binding.BottomSheetChildrenBinding
import ru.syneren.eshop.ui.utils.helpers.setIconPadding
import ru.napsy.injir.R

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    abstract fun getLayoutResId(): Int

    open fun getThemeResId(): Int = R.style.BottomSheetDialogTheme

    /**
     * Builds the dialog with getThemeResId, so a subclass changes the style by overriding it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), getThemeResId())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The shared container is inflated first, then the subclass layout from getLayoutResId is
        // attached into its childrenContainer, and a click on the hide view dismisses the sheet.
        val containerView = inflater.inflate(R.layout.bottom_sheet_fragment, container, false)
        with(BottomSheetChildrenBinding.bind(containerView)) {
            inflater.inflate(getLayoutResId(), childrenContainer, true)

            hideBottomSheetView.setIconPadding(dip(15))
            hideBottomSheetView.setOnClickListener(BottomSheetClickListener(this@BaseBottomSheetFragment))
        }
        return containerView
    }

}
