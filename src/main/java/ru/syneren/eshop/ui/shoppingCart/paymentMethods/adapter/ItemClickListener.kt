/*
 * Click listener for one row: a click passes that row's method to the adapter's onMethodSelected
 * callback.
 */
package ru.syneren.eshop.ui.shoppingCart.paymentMethods.adapter

import android.view.View
import ru.syneren.eshop.entity.shoppingCart.CartItemBase

class ItemClickListener(val outer: PaymentMethodAdapter,
                        val method: CartItemBase
):View.OnClickListener{
    override fun onClick(v: View?) {
        outer.onMethodSelected(method)
    }
}
