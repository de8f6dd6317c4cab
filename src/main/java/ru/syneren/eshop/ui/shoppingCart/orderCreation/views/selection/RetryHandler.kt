/*
 * Passes a block to the owning dialog's uiDispatcher to run.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.selection

internal class RetryHandler(private val receiver: CitiesViewState) : (() -> Unit) -> Unit {
    override fun invoke(retry: () -> Unit) = receiver.owner.uiDispatcher.invoke(retry)
}
