/*
 * Property reference to ScopedState.receiverEmail, callable as a getter on any state.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import kotlin.reflect.KProperty1

internal val receiverEmailProperty: KProperty1<ScopedState, String> = ScopedState::receiverEmail
