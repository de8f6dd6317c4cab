/*
 * Named object forwarding every KProperty1 call to ScopedState::selectedPickupPointsGroupId, which
 * may be null.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import kotlin.reflect.KProperty1

internal data object SelectedPickupPointsGroupIdProperty : KProperty1<ScopedState, String?> by ScopedState::selectedPickupPointsGroupId
