/*
 * Reflective reference to ScopedState.receiverPhone, exposed with a nullable String type.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import kotlin.reflect.KProperty1

object ReceiverPhoneProperty {
    val phoneProperty: KProperty1<ScopedState, String?> = ScopedState::receiverPhone
}
