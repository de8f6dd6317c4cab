/*
 * Loads the items through the presenter's loader with isLoading raised, then calls
 * notifyOrdersChanged only if the load succeeded.
 */
package ru.syneren.eshop.presentation.platform

private class UpdateOrdersCoroutine(private val presenter: ShoppingCartPresenter) {
    suspend operator fun invoke() {
        presenter.view.isLoading = true
        try {
            presenter.view.items = presenter.loader.load().contentParts
            presenter.notifyOrdersChanged()
        } finally {
            presenter.view.isLoading = false
        }
    }
}
