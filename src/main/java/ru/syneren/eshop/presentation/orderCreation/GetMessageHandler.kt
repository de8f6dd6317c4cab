/*
 * Returns a function reading a view's string handler without calling it.
 */
package ru.syneren.eshop.presentation.orderCreation

fun GetMessageHandler(): (OrderCreationView) -> (String) -> Unit = { it.stringHandler }
