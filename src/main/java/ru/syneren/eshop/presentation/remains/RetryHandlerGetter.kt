/*
 * Returns a remains view's uiDispatcher, which accepts a no-argument block.
 */
package ru.syneren.eshop.presentation.remains

internal object RetryHandlerGetter : (ProductRemainsView) -> (() -> Unit) -> Unit {
    override fun invoke(it: ProductRemainsView): (() -> Unit) -> Unit = it.uiDispatcher
}
