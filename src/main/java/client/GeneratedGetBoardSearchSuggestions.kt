package client

/**
 * The live suggestions of SearchSuggestionsPresenter: GET /board/search/suggestions?q= through
 * BoardSearchSuggestionsFetcher. The board's search settings do not change the request.
 */
class GeneratedGetBoardSearchSuggestions(private val getSuggestions: ResultLoader) {
    suspend operator fun invoke(search: BoardSearchPlaceholder, query: String): List<BoardSearchSuggestion> =
        getSuggestions.loadEvent(query).requireSuggestions()
}
