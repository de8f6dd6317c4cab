/*
 * Returns a BoardView's getProductHandler result as an untyped one-argument function.
 */
package ru.syneren.eshop.presentation.board

object ProductImageAccessor : (BoardView) -> Function1<*, *> {
    override fun invoke(it: BoardView): Function1<*, *> {
        return it.getProductHandler()
    }
}
