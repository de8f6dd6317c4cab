/*
 * Returns a BoardView's getLinkHandler result, a function of two strings.
 */
package ru.syneren.eshop.presentation.board

object ProductDialogAccessor : (BoardView) -> Function2<String, String, Unit> {
    override fun invoke(it: BoardView): Function2<String, String, Unit> {
        return it.getLinkHandler()
    }
}
