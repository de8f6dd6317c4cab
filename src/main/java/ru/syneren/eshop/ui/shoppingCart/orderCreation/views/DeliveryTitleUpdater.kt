/*
 * Callback that sets the ended-items title on the screen to match the chosen delivery method.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import client.DeliveryMethod
import ru.napsy.injir.R

internal class DeliveryTitleUpdater(
    private val owner: EndedItemsView
) : Function1<DeliveryMethod?, Unit> {

    fun updateTitle(method: DeliveryMethod?) {
        // Only Pickup gets the pickup title; null, CourierDelivery and Undefined all show the
        // delivery title. Nothing is set while the binding or the title view is null.
        owner.screen.binding?.endedCatalogItemsTitleView?.text = when (method) {
            null -> owner.screen.sheet.getText(R.string.shoppingCart_deliveryEndedTitle)
            DeliveryMethod.CourierDelivery -> owner.screen.sheet.getText(R.string.shoppingCart_deliveryEndedTitle)
            DeliveryMethod.Pickup -> owner.screen.sheet.getText(R.string.shoppingCart_pickupEndedTitle)
            DeliveryMethod.Undefined -> owner.screen.sheet.getText(R.string.shoppingCart_deliveryEndedTitle)
        }
    }

    override fun invoke(p1: DeliveryMethod?) =
        this@DeliveryTitleUpdater.updateTitle(p1)
}
