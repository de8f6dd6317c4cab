/*
 * Maps a CartItemsView to its loadErrorHandler, a no-argument callback.
 */
package ru.syneren.eshop.presentation.board

private object ClickActionSelector : (CartItemsView) -> (() -> Unit) {
    override fun invoke(view: CartItemsView) = view.loadErrorHandler
}
