/*
 * Reloads the board section into the view, showing search only when the result has one, and
 * raising the loading flag only while content is empty.
 */
package ru.syneren.eshop.presentation.board

internal suspend fun BoardListPresenter.boardListReload() {
    view.isLoading = view.contentParts.isEmpty()
    try {
        val p = boardUseCase.loadSection(boardId, null)
        board = p.search
        view.isSearchVisible = board != null
        view.contentParts = p.contentParts
    } finally {
        view.isLoading = false
    }
}
