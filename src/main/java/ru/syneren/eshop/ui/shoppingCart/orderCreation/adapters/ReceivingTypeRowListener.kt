/*
 * Whole-row click handler that sends its receiving way's wayId to the owning adapter's presenter,
 * the same as the radio listener.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import android.view.View
import client.OrderReceivingWayField

class ReceivingTypeRowListener(
    private val outer: ReceivingTypeAdapter,
    val item: OrderReceivingWayField
): View.OnClickListener {

    override fun onClick(view: View?) {
        outer.presenter.selectReceivingWay(item.wayId)
    }


}
