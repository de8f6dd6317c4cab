/*
 * Object function that maps a view to its error handler, which takes an update-required alert.
 */
package ru.syneren.eshop.presentation.main

internal object ErrorHandlerAccessor : (MainView) -> ((client.UpdateRequiredAlert) -> Unit) by { it.errorHandler }
