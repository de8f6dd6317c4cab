/*
 * Adapts the owner view into an (UpdateRequiredAlert) -> Unit callback: invoking it forwards the
 * alert to the screen's errorHandler.handleAlert.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import client.UpdateRequiredAlert

internal class AlertHandler(private val owner: EndedItemsView) : Function1<UpdateRequiredAlert, Unit> {
    fun showAlert(alert: UpdateRequiredAlert) =
        this@AlertHandler.owner.screen.errorHandler.handleAlert(alert)

    override fun invoke(p1: UpdateRequiredAlert) =
        this@AlertHandler.showAlert(p1)
}
