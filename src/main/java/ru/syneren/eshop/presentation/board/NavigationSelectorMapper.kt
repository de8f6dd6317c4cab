/*
 * Maps a BoardView to its linkHandler and adds no logic of its own.
 */
package ru.syneren.eshop.presentation.board

internal object NavigationSelectorMapper {
    fun selectNavigation(boardView: BoardView) = boardView.linkHandler
}
