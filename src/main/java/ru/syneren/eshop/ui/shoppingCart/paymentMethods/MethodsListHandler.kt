/*
 * Passes a list of payment methods to the fragment's adapter, which replaces its whole list and
 * redraws every row.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods

import ru.syneren.eshop.entity.shoppingCart.CartItemBase

class MethodsListHandler(val fragment: PaymentMethodFragment):(List<CartItemBase>)->Unit{
    override fun invoke(paymentMethods: List<CartItemBase>) {
        fragment.paymentMethodsAdapter.setMethods(paymentMethods)
    }
}
