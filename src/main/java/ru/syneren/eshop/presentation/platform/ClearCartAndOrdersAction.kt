/*
 * Calls onClearCartAndOrders on the payment-method view, then the same onCartCleared signal that
 * the plain cart clear uses.
 */
package ru.syneren.eshop.presentation.platform

private class ClearCartAndOrdersAction(
    private val presenter: PaymentMethodPresenter
): () -> Unit {
    override fun invoke() {
        presenter.view.onClearCartAndOrders()
        presenter.view.onCartCleared()
    }
}
