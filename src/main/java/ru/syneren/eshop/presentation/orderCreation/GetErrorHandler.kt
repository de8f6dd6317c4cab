/*
 * Returns a function reading a view's errorHandler for update-required alerts.
 */
package ru.syneren.eshop.presentation.orderCreation

import client.UpdateRequiredAlert

fun GetErrorHandler(): (OrderCreationView) -> (UpdateRequiredAlert) -> Unit = { it.errorHandler }
