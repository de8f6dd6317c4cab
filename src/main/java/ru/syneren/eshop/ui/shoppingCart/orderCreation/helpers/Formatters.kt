/*
 * Holds one shared instance of each formatter for the order-creation helpers.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.helpers

import ru.syneren.eshop.presentation.orderCreation.DateFormatter

val textFormatter = DateFormatter()
val dateFormatter = DeliveryDateFormatter()
