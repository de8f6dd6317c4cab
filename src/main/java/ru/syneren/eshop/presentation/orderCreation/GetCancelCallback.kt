/*
 * Returns a function that reads a view's resetHandler without calling it.
 */
package ru.syneren.eshop.presentation.orderCreation

fun GetCancelCallback(): (OrderCreationView) -> () -> Unit = { it.resetHandler }
