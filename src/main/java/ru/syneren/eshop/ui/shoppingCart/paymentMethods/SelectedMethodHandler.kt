package ru.syneren.eshop.ui.shoppingCart.paymentMethods

import ru.syneren.eshop.entity.shoppingCart.CartItemBase

/**
 * Sets the adapter's highlighted method from the fragment's selectedPaymentMethod, not from the
 * passed argument, which redraws every row.
 */
class SelectedMethodHandler(val fragment: PaymentMethodFragment):(CartItemBase)->Unit{
    override fun invoke(method: CartItemBase) {
        fragment.paymentMethodsAdapter.selectedMethod = fragment.selectedPaymentMethod
    }
}
