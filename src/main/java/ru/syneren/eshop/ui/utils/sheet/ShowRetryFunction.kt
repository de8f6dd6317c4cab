/*
 * Lays an error view with a retry button over the sheet content; the view is inflated once per
 * owner and reused.
 */
package ru.syneren.eshop.ui.utils.sheet

import android.view.LayoutInflater
import ru.syneren.eshop.binding.ErrorViewBinding
import ru.syneren.eshop.ui.utils.helpers.removeFromParent
import ru.napsy.injir.R

internal class ShowRetryFunction(internal val owner: BaseBottomSheetView) : ((() -> Unit) -> Unit) {
    fun showRetry(onRetry: () -> Unit) {
        if (owner.retryView == null) {
            owner.retryView = LayoutInflater
                .from(owner.context)
                .inflate(R.layout.main_retry, owner.container, false)
        }
        // Set on every show, so the button runs this call's action.
        ErrorViewBinding.bind(owner.retryView!!)
            .retryButton
            .setOnClickListener(RetryClickListener(this, onRetry))
        // Detaching first lets a repeated call re-add the same view; container is only set once
        // show has run.
        owner.retryView!!.removeFromParent()
        owner.container!!.addView(owner.retryView)
    }

    override fun invoke(onRetry: () -> Unit) {
        showRetry(onRetry)
    }
}
