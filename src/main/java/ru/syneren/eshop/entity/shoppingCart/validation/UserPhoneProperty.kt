/*
 * A property reference used as the phone field's value getter.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import kotlin.reflect.KProperty1

internal val userPhoneProperty: KProperty1<OrderCreationBlocksState, String> = OrderCreationBlocksState::userPhone
