/*
 * Click handler for the sheet's down arrow: hides the soft keyboard from the sheet's window, then
 * cancels the dialog, which runs its cancel listener.
 */
package ru.syneren.eshop.ui.utils.sheet

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import ru.syneren.eshop.binding.MainBottomSheetBinding

internal class CancelClickListener(
    private val dialog: MainBottomSheetDialog,
    private val binding: MainBottomSheetBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.context
            .getSystemService<InputMethodManager>()
            ?.hideSoftInputFromWindow(binding.sheet.windowToken, 0)
        dialog.cancel()
    }
}
