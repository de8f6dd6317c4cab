/*
 * Returns a function that reads a view's dismissHandler without calling it.
 */
package ru.syneren.eshop.presentation.orderCreation

fun GetBlockCallback(): (OrderCreationView) -> () -> Unit = { it.dismissHandler }
