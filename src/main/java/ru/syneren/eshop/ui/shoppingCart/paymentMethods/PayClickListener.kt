/*
 * Click listener that asks the presenter to confirm the selected payment method. The clicked view
 * is not used.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods

import android.view.View

class PayClickListener(val fragment: PaymentMethodFragment):View.OnClickListener{
    override fun onClick(view: View?) {
        fragment.presenter.confirmSelectedPaymentMethod()
    }
}
