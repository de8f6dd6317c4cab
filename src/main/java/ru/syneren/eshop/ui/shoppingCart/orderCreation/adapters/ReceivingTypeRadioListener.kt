/*
 * Radio button click handler that sends its receiving way's wayId to the owning adapter's
 * presenter through selectReceivingWay.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import android.view.View
import client.OrderReceivingWayField

class ReceivingTypeRadioListener(
    private val outer: ReceivingTypeAdapter,
    val item: OrderReceivingWayField
): View.OnClickListener {

    override fun onClick(view: View?) {
        outer.presenter.selectReceivingWay(item.wayId)
    }


}
