/*
 * Property reference to ScopedState.isReceivingByAnotherPerson, callable as a getter on any state.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import kotlin.reflect.KProperty1

internal val receivingByAnotherPersonProperty: KProperty1<ScopedState, Boolean> = ScopedState::isReceivingByAnotherPerson
