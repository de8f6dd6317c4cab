package client

import kotlinx.serialization.json.Json

/**
 * The answer "SearchResult" of POST /board/search: the first page of results with the search
 * settings (sort and filters). FullResult2 names it ResultPayload.
 */
data class SearchResultWrapper(override val model: GeneratedSearchResult) : Wrapper<GeneratedSearchResult>() {
    override fun toString(): String = "AnGeneratedSearchResult(model=$model)"

    companion object {
        /** Malformed JSON throws. */
        fun parse(string: String, json: Json): SearchResultWrapper =
            SearchResultWrapper(json.parse(SearchResultSerializer, string))
    }
}

typealias ResultPayload = SearchResultWrapper

typealias UpdateRequiredAlertWrapper = UpdateRequiredAlert2
