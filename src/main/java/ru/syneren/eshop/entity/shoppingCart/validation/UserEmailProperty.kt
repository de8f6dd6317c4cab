/*
 * Reflective reference to the userEmail property of OrderCreationBlocksState.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import kotlin.reflect.KProperty1

object UserEmailProperty {
    val emailProperty: KProperty1<OrderCreationBlocksState, String> = OrderCreationBlocksState::userEmail
}
