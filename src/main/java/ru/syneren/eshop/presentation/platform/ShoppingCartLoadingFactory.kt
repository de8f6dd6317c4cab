/*
 * Yields a reference to isLoading on the presenter's view; the view is read from the presenter on
 * each invoke, not at construction.
 */
package ru.syneren.eshop.presentation.platform

import kotlin.reflect.KMutableProperty0

private class ShoppingCartLoadingFactory(
    private val presenter: PaymentMethodPresenter
) : () -> KMutableProperty0<Boolean> {
    override fun invoke(): KMutableProperty0<Boolean> {
        return presenter.view::isLoading
    }
}
