/*
 * Named object forwarding every KProperty1 call to ScopedState::selectedPickupPointId, a nullable
 * string.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import kotlin.reflect.KProperty1

internal data object SelectedPickupPointIdProperty : KProperty1<ScopedState, String?> by ScopedState::selectedPickupPointId
