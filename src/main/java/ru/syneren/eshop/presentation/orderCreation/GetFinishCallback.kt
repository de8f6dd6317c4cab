/*
 * Returns a function that reads a view's retryHandler without calling it.
 */
package ru.syneren.eshop.presentation.orderCreation

fun GetFinishCallback(): (OrderCreationView) -> () -> Unit = { it.retryHandler }
