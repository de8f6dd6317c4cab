/*
 * Keeps the loading and content views mutually exclusive: the loading view is shown while the
 * fragment's isLoading flag is set, the content view otherwise, and nothing changes while its
 * binding is null.
 */
package ru.syneren.eshop.ui.board.remains

import androidx.core.view.isVisible

internal class LoadingVisibilityListener(private val fragment: ProductRemainsFragment) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        fragment.binding?.loadingView?.isVisible = fragment.isLoading
        fragment.binding?.contentView?.isVisible = fragment.isLoading.not()
    }
}
