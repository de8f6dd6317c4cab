/*
 * Reads a view's uiDispatcher; RetryablePresenter's ViewBindings registers it as a view binding.
 */
package ru.syneren.eshop.presentation

internal object UiDispatcherSelector : (PresenterView) -> ((() -> Unit) -> Unit) { override operator fun invoke(v: PresenterView) = v.uiDispatcher  }
