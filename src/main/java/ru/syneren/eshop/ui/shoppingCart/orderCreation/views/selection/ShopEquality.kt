/*
 * Shop cards count as the same item only when they are equal.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import client.ReceivingDatesCard

internal object ShopEquality : (ReceivingDatesCard, ReceivingDatesCard) -> Boolean by { x, y -> x == y }
