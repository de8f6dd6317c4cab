package ru.syneren.eshop.presentation.board

import client.BoardSearchPlaceholder
import ru.syneren.eshop.presentation.PresenterView

/**
 * Search dialog view; results come back through applyResult as a BoardSearchPlaceholder.
 */
interface SearchDialogView : PresenterView {
    val onApply: (String, String, String) -> Unit
    val dismissAction: () -> Unit
    val searchQuery: BoardSearchPlaceholder
    fun applyResult(result: BoardSearchPlaceholder)
}
