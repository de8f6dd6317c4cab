/*
 * Clears the cart through the payment-method view, then signals onCartCleared, in that order.
 */
package ru.syneren.eshop.presentation.platform

private class ClearCartAction(private val presenter: PaymentMethodPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.onClearCart()
        presenter.view.onCartCleared()
    }
}
