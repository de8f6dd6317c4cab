/*
 * Shows the order error toast in the fragment's context, then re-enables the order view. The
 * enable step is skipped when the binding or order view is null.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods

import ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.showOrderErrorToast

class EnableSubmitAction(val fragment: PaymentMethodFragment):()->Unit{
    override fun invoke() {
        showOrderErrorToast(fragment.requireContext())
        fragment.fragmentBinding?.orderView?.isEnabled = true
    }
}
