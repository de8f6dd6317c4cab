/*
 * Maps a BoardView to its setCallback, taking a nullable SimpleAction.
 */
package ru.syneren.eshop.presentation.board

private object CallbackSelector : (BoardView) -> ((SimpleAction?) -> Unit) {
    override fun invoke(view: BoardView) = view.setCallback
}
