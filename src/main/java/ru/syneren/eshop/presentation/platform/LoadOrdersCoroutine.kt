/*
 * Fetches orders with the given token and stores the response's contentParts on the orders view,
 * with isLoading set around the request.
 */
package ru.syneren.eshop.presentation.platform

private class LoadOrdersCoroutine(private val presenter: OrdersPresenter, private val token: String) {
    suspend operator fun invoke() {
        // The spinner shows only when the list is null or empty, so refreshing a list already on
        // screen stays silent.
        presenter.view.isLoading = presenter.view.orders.isNullOrEmpty()
        try {
            presenter.view.orders = presenter.api.fetch(
                token = token
            ).contentParts
        } finally {
            // Runs even when fetch throws, so loading is cleared on failure while the exception
            // still reaches the caller.
            presenter.view.isLoading = false
        }
    }
}
