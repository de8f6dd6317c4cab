/*
 * Treats two ReceivingTime values as the same list item only when they are equal.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import ru.syneren.eshop.entity.shoppingCart.receiving.ReceivingTime

internal object CartItemEquality : (ReceivingTime, ReceivingTime) -> Boolean by { x, y -> x == y }
