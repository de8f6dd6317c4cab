/*
 * Reflective reference to the userName property of OrderCreationBlocksState.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import kotlin.reflect.KProperty1

object UserNameProperty {
    val nameProperty: KProperty1<OrderCreationBlocksState, String> = OrderCreationBlocksState::userName
}
