/*
 * A property reference used as the scoped delivery city id getter.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import kotlin.reflect.KProperty1

internal val selectedDeliveryCityIdProperty: KProperty1<ScopedState, String?> = ScopedState::selectedDeliveryCityId
