/*
 * Search suggestions view: the list shown, a dismiss command, and a select command that takes text
 * and config.
 */
package ru.syneren.eshop.presentation.board

import client.BoardSearchSuggestion
import client.ConfigState
import ru.syneren.eshop.presentation.PresenterView

interface SuggestionsView : PresenterView {
    var suggestions: List<BoardSearchSuggestion>

    val dismissAction: () -> Unit
    val onSelect: (String, ConfigState) -> Unit
}
