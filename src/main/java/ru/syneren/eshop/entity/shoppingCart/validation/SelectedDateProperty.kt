/*
 * A property reference used as the date field's getter on the scoped state.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import kotlin.reflect.KProperty1
import ru.syneren.eshop.entity.shoppingCart.orderReceivingTime.ReceivingDate

internal val selectedDateProperty: KProperty1<ScopedState, ReceivingDate?> = ScopedState::selectedDate
