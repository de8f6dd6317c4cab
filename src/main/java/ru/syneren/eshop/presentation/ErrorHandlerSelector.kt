/*
 * Reads a view's errorHandler; RetryablePresenter's ViewBindings registers it as a view binding.
 */
package ru.syneren.eshop.presentation

import client.UpdateRequiredAlert

internal object ErrorHandlerSelector : (PresenterView) -> ((UpdateRequiredAlert) -> Unit) { override operator fun invoke(v: PresenterView) = v.errorHandler  }
