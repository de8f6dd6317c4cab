/*
 * Dialog button listener that runs the retry action and ignores the dialog and the button.
 */
package ru.syneren.eshop.ui

import android.content.DialogInterface

internal class RetryClickListener(val onRetry: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onRetry.invoke()
    }
}
