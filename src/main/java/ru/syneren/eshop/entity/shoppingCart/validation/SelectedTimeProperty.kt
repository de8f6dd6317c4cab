/*
 * Property reference to ScopedState.selectedTime, whose getter may return null.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.GeneratedTimeInterval
import kotlin.reflect.KProperty1

internal val selectedTimeProperty: KProperty1<ScopedState, GeneratedTimeInterval?> = ScopedState::selectedTime
