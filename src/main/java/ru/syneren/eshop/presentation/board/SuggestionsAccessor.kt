/*
 * Maps a SuggestionsView to a bound reference to its suggestions property; SuggestionsViewImpl
 * passes it to propertyGetter.
 */
package ru.syneren.eshop.presentation.board

import client.BoardSearchSuggestion
import kotlin.reflect.KMutableProperty0

object SuggestionsAccessor : (SuggestionsView) -> KMutableProperty0<List<BoardSearchSuggestion>> {
    override fun invoke(it: SuggestionsView): KMutableProperty0<List<BoardSearchSuggestion>> {
        return it::suggestions
    }
}
