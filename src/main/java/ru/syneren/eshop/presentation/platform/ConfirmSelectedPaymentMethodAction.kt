/*
 * Confirms the chosen payment method by hiding the ended-products popup, then routing the
 * selection with the order fields to the presenter's dispatcher.
 */
package ru.syneren.eshop.presentation.platform

internal class ConfirmSelectedPaymentMethodAction(private val presenter: PaymentMethodPresenter): (() -> Unit) {
     override operator fun invoke() {
        presenter.view.setEndedProductsPopupShowed(false)
        // With no method selected, nothing is routed, but the popup stays hidden.
        presenter.view.selectedPaymentMethod?.let {
            presenter.paymentActionRouter.route(
                    presenter.orderFields,
                    it,
                    presenter::dispatchPaymentAction
            )
        }
    }
}
