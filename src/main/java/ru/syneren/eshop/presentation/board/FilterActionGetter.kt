/*
 * Returns a BoardSearchView's apply action as a plain no-argument function.
 */
package ru.syneren.eshop.presentation.board

internal object FilterActionGetter : (BoardSearchView) -> () -> Unit {
    override fun invoke(it: BoardSearchView): () -> Unit = it.applyAction
}
