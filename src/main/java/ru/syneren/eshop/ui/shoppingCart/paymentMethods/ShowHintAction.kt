/*
 * Shows the order success toast using the fragment's context; requireContext throws if the
 * fragment is not attached.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods

import ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers.showOrderSuccessToast

    class ShowHintAction(val fragment: PaymentMethodFragment):()->Unit{
        override fun invoke() {
            showOrderSuccessToast(fragment.requireContext())
        }
    }
