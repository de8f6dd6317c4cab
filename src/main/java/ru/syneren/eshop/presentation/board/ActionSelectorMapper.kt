/*
 * Maps a BoardView to its productHandler and adds no logic of its own.
 */
package ru.syneren.eshop.presentation.board

internal object ActionSelectorMapper {
    fun selectAction(boardView: BoardView) = boardView.productHandler
}
