/*
 * True when the way's conditions exist and carry date settings.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.OrderCreationConfigForWay

internal val hasNestedValueRule: (OrderCreationConfigForWay) -> Boolean = { it.conditions?.dateSettings != null }
