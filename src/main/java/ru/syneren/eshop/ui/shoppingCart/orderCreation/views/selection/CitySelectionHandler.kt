/*
 * Marks the state's current selectedValue in the dialog, which may be null. The value passed in is
 * ignored.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import client.GeneratedOrderCreationGroupContract

internal class CitySelectionHandler(private val receiver: CitiesViewState) : (GeneratedOrderCreationGroupContract?) -> Unit {
    override fun invoke(selected: GeneratedOrderCreationGroupContract?) = receiver.owner.selectItem(receiver.selectedValue)
}
