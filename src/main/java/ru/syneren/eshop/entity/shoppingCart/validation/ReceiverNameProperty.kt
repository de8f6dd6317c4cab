/*
 * Reflective reference to ScopedState.receiverName, exposed with a nullable String type.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import kotlin.reflect.KProperty1

object ReceiverNameProperty {
    val receiverNameProperty: KProperty1<ScopedState, String?> = ScopedState::receiverName
}
