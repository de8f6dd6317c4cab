/*
 * Wrapper around a list of BoardSearchSuggestion; the empty companion gives extensions a place to
 * attach.
 */
package client

data class BoardSearchSuggestionList(
    override val model: List<BoardSearchSuggestion>
) : Wrapper<List<BoardSearchSuggestion>>() {

    companion object {}

    override fun toString() = "AnListOfGeneratedBoardSearchSuggestion(model=$model)"
}
