/*
 * Returns a BoardView's getItemHandler result as an untyped one-argument function.
 */
package ru.syneren.eshop.presentation.board

object ItemHandlerAccessor : (BoardView) -> Function1<*, *> {
    override fun invoke(it: BoardView): Function1<*, *> {
        return it.getItemHandler()
    }
}
