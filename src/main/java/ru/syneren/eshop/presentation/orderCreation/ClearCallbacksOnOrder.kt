/*
 * Each call runs the view's dismissHandler and then its resetHandler, both read from the
 * presenter's current view.
 */
package ru.syneren.eshop.presentation.orderCreation

internal class ClearCallbacksOnOrder(private val presenter: OrderCreationPresenter) : () -> Unit {

    override fun invoke() = clearCallbacksOrder()

    fun clearCallbacksOrder() {
        presenter.view.dismissHandler()
        presenter.view.resetHandler()
    }
}
