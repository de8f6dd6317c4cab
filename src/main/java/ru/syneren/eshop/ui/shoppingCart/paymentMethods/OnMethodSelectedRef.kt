/*
 * Item-selection callback that holds only the presenter, not the fragment, and hands the chosen
 * method to selectPaymentMethod.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods

import ru.syneren.eshop.entity.shoppingCart.CartItemBase
import ru.syneren.eshop.presentation.platform.PaymentMethodPresenter

class OnMethodSelectedRef(private val presenter: PaymentMethodPresenter):(CartItemBase)->Unit{
    override fun invoke(method: CartItemBase) {
        presenter.selectPaymentMethod(method)
    }
}
