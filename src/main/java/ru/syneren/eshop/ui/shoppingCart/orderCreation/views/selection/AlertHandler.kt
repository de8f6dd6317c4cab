/*
 * Forwards an UpdateRequiredAlert from the cities view state to the owning dialog's errorHandler.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import client.UpdateRequiredAlert

internal class AlertHandler(private val receiver: CitiesViewState) : (UpdateRequiredAlert) -> Unit {
    override fun invoke(alert: UpdateRequiredAlert) = receiver.owner.errorHandler(alert)
}
