/*
 * Each call invokes the view's retryHandler and then its resetHandler, in that order.
 */
package ru.syneren.eshop.presentation.orderCreation

internal class ClearCallbacksOnCart(private val presenter: OrderCreationPresenter) : () -> Unit {

    override fun invoke() = clearCallbacks()

    private fun clearCallbacks() {
        presenter.view.retryHandler()
        presenter.view.resetHandler()
    }
}
