/*
 * A retry dispatcher that drops every callback without running it.
 */
package ru.syneren.eshop.ui

internal object EmptyRetryListener : (() -> Unit) -> Unit {
    override fun invoke(onRetry: () -> Unit) {
        // Intentionally does nothing
    }
}
