package ru.syneren.eshop.presentation.board

import client.BoardSearchPlaceholder
import client.ConfigState
import ru.syneren.eshop.route.ExternalLink

/**
 * The home board of a tab (ui/board/boardList/BoardListFragment): a board with a search icon.
 */
interface SearchView2 : BoardView {
    var isSearchVisible: Boolean

    /** Opens the search screen. */
    val visibilityAction: (BoardSearchPlaceholder, ConfigState) -> Unit
    val actionHandler: (ExternalLink) -> Unit
}
