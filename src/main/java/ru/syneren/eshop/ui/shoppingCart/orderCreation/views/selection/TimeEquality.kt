/*
 * Time intervals count as the same item only when they are equal.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

import client.GeneratedTimeInterval

internal object TimeEquality : (GeneratedTimeInterval, GeneratedTimeInterval) -> Boolean by { x, y -> x == y }
