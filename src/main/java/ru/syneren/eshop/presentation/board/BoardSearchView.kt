package ru.syneren.eshop.presentation.board

import client.SelectedSearchFilters
import ru.syneren.eshop.presentation.PresenterView

/**
 * The filters screen (ui/board/filters/FiltersFragment): the selection so far, the multi-select
 * dialog, and leaving the screen.
 */
interface BoardSearchView : PresenterView {
    var selectedFilters: SelectedSearchFilters
    var isMultiSelectDialogShowed: Boolean
    val applyAction: () -> Unit
}
