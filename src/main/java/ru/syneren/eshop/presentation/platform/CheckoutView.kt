/*
 * Declares the four no-argument callbacks that a checkout screen exposes to its presenter.
 */
package ru.syneren.eshop.presentation.platform

import ru.syneren.eshop.presentation.PresenterView

interface CheckoutView : PresenterView {
    val onReturn: () -> Unit
    val onSubmit: () -> Unit
    val onRefresh: () -> Unit
    val onDismiss: () -> Unit
}
