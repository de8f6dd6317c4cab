/*
 * Loads board search suggestions for the given placeholder into its view, and turns a chosen
 * suggestion or a submitted query into onSelect with the config. At most one load runs through
 * job: attach starts one with an empty query, and each query change cancels it and starts another.
 * Selecting, submitting or detaching cancels the load. An error is reported first and then the
 * view is dismissed.
 */
package ru.syneren.eshop.presentation.board

import client.BoardSearchPlaceholder
import client.BoardSearchSuggestion
import client.ConfigState
import client.GeneratedGetBoardSearchSuggestions
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import ru.syneren.eshop.presentation.CoroutinePresenter

class SearchSuggestionsPresenter(
    val search: BoardSearchPlaceholder,
    private val config: ConfigState,
) : CoroutinePresenter<SuggestionsView>() {
    override val view: SuggestionsView = createSuggestionsView()

    private val getSuggestions: GeneratedGetBoardSearchSuggestions by instance()

    private var job: Job? = null

    override fun detach() {
        super.detach()
        cancelSuggestionJob()
    }

    override fun reportError(e: Throwable) {
        super.reportError(e)
        view.dismissAction()
    }

    fun onQueryChanged(query: String) {
        cancelSuggestionJob()
        loadSuggestions(query)
    }

    fun onItemSelected(item: BoardSearchSuggestion) {
        // Cancelling stops a pending load from overwriting the suggestions after the choice has
        // been made.
        cancelSuggestionJob()
        view.onSelect(item.text, config)
    }

    override fun attach() {
        super.attach()
        // The initial load uses an empty query and is stored in job, so typing cancels it.
        job = launch {
            view.suggestions = getSuggestions(search, "")
        }
    }

    private fun loadSuggestions(query: String) {
        job?.cancel()
        job = launch {
            view.suggestions = getSuggestions(search, query)
        }
    }

    fun onQuerySubmitted(query: String) {
        cancelSuggestionJob()
        view.onSelect(query, config)
    }

    private fun cancelSuggestionJob() {
        job?.cancel()
        job = null
    }

    companion object
}
