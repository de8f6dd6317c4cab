/*
 * A property reference used as the scoped delivery cities group getter.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import kotlin.reflect.KProperty1

internal val selectedDeliveryCitiesGroupIdProperty: KProperty1<ScopedState, String?> = ScopedState::selectedDeliveryCitiesGroupId
