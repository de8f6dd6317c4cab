/*
 * Builds the SuggestionsView used by SearchSuggestionsPresenter. Suggestions is delegated through
 * SuggestionsAccessor with an empty default, and each command registers its accessor before
 * wrapping it.
 */
package ru.syneren.eshop.presentation.board

import client.BoardSearchSuggestion
import client.ConfigState
import ru.syneren.eshop.presentation.RetryablePresenter

internal fun SearchSuggestionsPresenter.createSuggestionsView(): SuggestionsView =
    object : RetryablePresenter<SuggestionsView>.ViewBindings(), SuggestionsView {
        override var suggestions: List<BoardSearchSuggestion> by propertyGetter(
            SuggestionsAccessor,
            emptyList()
        )

        override val dismissAction = run {
            val accessor: (SuggestionsView) -> () -> Unit = { it.dismissAction }
            // Both steps take the same accessor lambda, and registering happens before command0
            // builds the command.
            registerCommand(accessor)
            command0(accessor)
        }

        override val onSelect = run {
            val accessor: (SuggestionsView) -> (String, ConfigState) -> Unit = { it.onSelect }
            registerCommand(accessor)
            command2(accessor)
        }
    }
