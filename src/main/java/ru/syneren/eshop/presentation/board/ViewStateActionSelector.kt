/*
 * Maps a CartItemsView to its productHandler and adds no logic of its own.
 */
package ru.syneren.eshop.presentation.board

internal object ViewStateActionSelector {
    fun selectAction(cartItemsView: CartItemsView) = cartItemsView.productHandler
}
