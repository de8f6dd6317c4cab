/*
 * True when the scoped state has a selected delivery city id.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

internal val hasSelectedDeliveryRule: (ScopedState) -> Boolean = { it.selectedDeliveryCityId != null }
