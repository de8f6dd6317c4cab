/*
 * Callback that registers the given retry action with the screen's uiDispatcher through
 * setOnRetry.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

internal class RetryHandler(private val owner: EndedItemsView) : Function1<Function0<Unit>, Unit> {
    fun handleRetry(onRetry: Function0<Unit>) =
        this@RetryHandler.owner.screen.uiDispatcher.setOnRetry(onRetry)

    override fun invoke(p1: Function0<Unit>) =
        this@RetryHandler.handleRetry(p1)
}
