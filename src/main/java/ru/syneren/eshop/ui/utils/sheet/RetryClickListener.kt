/*
 * Runs the retry action, then removes the retry view so the sheet content is visible again.
 */
package ru.syneren.eshop.ui.utils.sheet

import android.view.View
import ru.syneren.eshop.ui.utils.helpers.removeFromParent

internal class RetryClickListener(private val owner: ShowRetryFunction, private val onRetry: () -> Unit) :
    View.OnClickListener {
    override fun onClick(v: View) {
        onRetry()
        owner.owner.retryView?.removeFromParent()
    }
}
