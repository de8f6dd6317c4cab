package ru.syneren.eshop.presentation.board

import client.BoardSearchPlaceholder
import client.BoardSectionLoader
import client.ConfigState
import client.StatusResult
import org.kodein.di.generic.instance
import ru.syneren.eshop.route.External

/**
 * The home board of a tab: its sections, and the search icon when the board offers a search.
 */
class BoardListPresenter(
    val boardId: String,
    val boardTitle: String,
    config: ConfigState
) : BaseBoardPresenter<SearchView2>(config) {

    internal val boardUseCase: BoardSectionLoader by instance()

    /** The board's search, null when it has none. */
    internal var board: BoardSearchPlaceholder? = null

    override val view: SearchView2 = object : ViewBindings(), SearchView2 {
        override var contentParts: List<StatusResult> by viewProperty({ it::contentParts }, emptyList())
        override var isLoading: Boolean by viewProperty({ it::isLoading }, false)
        override var isSearchVisible: Boolean by viewProperty({ it::isSearchVisible }, false)
        override val queryHandler = viewAction1 { it.queryHandler }
        override val productHandler = viewAction2 { it.productHandler }
        override val bannerHandler = viewAction1 { it.bannerHandler }
        override val layoutHandler = viewAction2 { it.layoutHandler }
        override val linkHandler = viewAction6 { it.linkHandler }
        override val visibilityAction = viewAction2(CatalogCallbackGetter)
        override val actionHandler = viewAction1 { it.actionHandler }
    }

    /** The board is loaded again on every start. */
    override fun onStart() {
        super.onStart()
        refresh()
    }

    override fun refresh() {
        launchRetrying(view.contentParts.isNotEmpty()) { boardListReload() }
    }

    override fun openExternal(link: External) = view.actionHandler(link)

    /** The search icon opens the board's search. */
    fun notifyStateChanged() {
        board?.let { view.visibilityAction(it, config) }
    }
}
