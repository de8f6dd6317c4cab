/*
 * True when the user name contains a non-whitespace character.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

internal val hasValueRule: (OrderCreationBlocksState) -> Boolean = { it.userName.isNotBlank() }
