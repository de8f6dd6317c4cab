/*
 * Pushes the cities list into the dialog. It ignores its argument and reads values back from the
 * state.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import client.GeneratedOrderCreationGroupContract

internal class CitiesChangedHandler(private val receiver: CitiesViewState) : (List<GeneratedOrderCreationGroupContract>) -> Unit {
    override fun invoke(values: List<GeneratedOrderCreationGroupContract>) = receiver.owner.setItems(receiver.values)
}
