/*
 * Forwards a dialog cancel, from any source, to the owning view's onCancel callback.
 */
package ru.syneren.eshop.ui.utils.sheet

import android.content.DialogInterface
import android.view.View

internal class CancelListener(
    private val owner: BaseBottomSheetView,
    view: View
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        owner.onCancel()
    }
}
