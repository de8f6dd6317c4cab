/*
 * Suspends until the presenter's cartRequest, turned into a flow by toDeferred, yields its first
 * value, then passes that value with the presenter's config to the view's cartChangeHandler.
 */
package ru.syneren.eshop.presentation.platform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

private class ToOrderCoroutine(private val presenter: ShoppingCartPresenter) {
    suspend operator fun CoroutineScope.invoke() {
        presenter.view.cartChangeHandler.invoke(
            presenter.cartRequest.toDeferred().first(),
            presenter.config
        )
    }
}
