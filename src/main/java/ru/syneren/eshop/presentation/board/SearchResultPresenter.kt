package ru.syneren.eshop.presentation.board

import client.ConfigState
import client.GeneratedSearchSort
import client.GeneratedSearchSortSettings
import client.ProductsState
import client.SearchFilter
import client.SearchParams
import client.SearchResult
import client.SelectedSearchFilters
import client.StatusResult
import org.kodein.di.generic.instance
import ru.syneren.eshop.board.GetSearch
import ru.syneren.eshop.route.External

/**
 * The results of a search or a category: the first page with the sort and filter settings, further
 * pages after the last product shown, and a new first page whenever the sort changes.
 */
class SearchResultPresenter(
    val title: String,
    defaultSearchRequest: SearchParams,
    config: ConfigState
) : BaseBoardPresenter<SortAndFiltersView>(config) {

    private val getSearch: GetSearch by instance()

    private var searchRequest = defaultSearchRequest

    /** The filters the results offer, handed to the filters screen. */
    private var results: List<SearchFilter> = emptyList()

    private var selectedSort: GeneratedSearchSort? = null

    /** Set once a page comes back empty: there is nothing after it. */
    private var isLastPage = false

    override val view: SortAndFiltersView = object : ViewBindings(), SortAndFiltersView {
        override var contentParts: List<StatusResult> by viewProperty({ it::contentParts }, emptyList())
        override var isLoading: Boolean by viewProperty({ it::isLoading }, false)
        override var isSortAndFiltersVisible: Boolean by viewProperty({ it::isSortAndFiltersVisible }, false)
        override var searchSortSettings: GeneratedSearchSortSettings by viewProperty(
            SearchSortPropertyFactory, GeneratedSearchSortSettings("")
        )
        override var isFiltersVisible: Boolean by viewProperty({ it::isFiltersVisible }, false)
        override var selectedSearchSort: GeneratedSearchSort by viewProperty({ it::selectedSearchSort }, GeneratedSearchSort(""))
        override val queryHandler = viewAction1 { it.queryHandler }
        override val productHandler = viewAction2 { it.productHandler }
        override val bannerHandler = viewAction1 { it.bannerHandler }
        override val layoutHandler = viewAction2 { it.layoutHandler }
        override val linkHandler = viewAction6 { it.linkHandler }
        override val itemSelectCallback = viewAction1 { it.itemSelectCallback }
        override val filtersCallback = viewAction1 { it.filtersCallback }
    }

    override fun onStart() {
        super.onStart()
        if (view.contentParts.isEmpty()) refresh()
    }

    override fun openExternal(link: External) = view.itemSelectCallback(link)

    /** The first page again; a failure offers a retry only while nothing is shown. */
    override fun refresh() {
        isLastPage = false
        launchRetrying(view.contentParts.isNotEmpty()) { reloadSearchResults(this@SearchResultPresenter) }
    }

    /**
     * The page after the last product shown, added below it.
     */
    fun loadNextPage() {
        if (view.isLoading || isLastPage) return
        val afterId = view.contentParts.filterIsInstance<ProductsState>().lastOrNull()?.list?.lastOrNull()
            ?.productPreview?.id ?: return
        val request = searchRequest
        launchRetrying(true) {
            view.isLoading = true
            try {
                val page = getSearch.search(request, afterId)
                // A sort chosen meanwhile has started a new first page, which this page doesn't follow.
                if (request != searchRequest) return@launchRetrying
                isLastPage = page.contentParts.isEmpty()
                view.contentParts = view.contentParts + page.contentParts
            } finally {
                view.isLoading = false
            }
        }
    }

    /** A new sort loads the results again from the first page. */
    fun onSearchSortSelected(sort: GeneratedSearchSort) {
        selectedSort = sort
        view.selectedSearchSort = sort
        searchRequest = searchRequest.copy(sortId = sort.id)
        refresh()
    }

    /** The filters chosen on the filters screen load the results again from the first page. */
    fun onFiltersApplied(filters: SelectedSearchFilters) {
        searchRequest = searchRequest.copy(selectedFilters = filters.source)
        refresh()
    }

    /** Opens the filters screen with the filters of these results. */
    fun publishResults() = view.filtersCallback(results)

    fun searchUseCaseOf() = getSearch

    fun searchRequestOf() = searchRequest

    fun resultsOf() = results

    fun setResultsOf(filters: List<SearchFilter>) {
        results = filters
    }

    fun getSelectedSortOption() = selectedSort

    fun setSelectedSortOption(sort: GeneratedSearchSort?) {
        selectedSort = sort
        if (sort != null) view.selectedSearchSort = sort
    }
}

/** The fragment's provider names the presenter so. */
typealias SearchResultsPresenter = SearchResultPresenter

/** The search use case with the page to start after (null for the first page, which the fetcher takes as empty). */
internal suspend fun GetSearch.search(request: SearchParams, afterId: String?): SearchResult = invoke(request, afterId.orEmpty())
