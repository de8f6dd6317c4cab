/*
 * Any click asks the presenter to show the delivery editor; CourierAddressBlock sets it on its
 * group selector.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import android.view.View
import ru.syneren.eshop.presentation.orderCreation.OrderCreationPresenter

internal class SelectorClickListener(private val presenter: OrderCreationPresenter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        presenter.showDeliveryEditor()
    }
}
