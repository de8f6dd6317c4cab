/*
 * Returns SearchSuggestionSerializer as BoardSearchSuggestion's KSerializer; the private
 * constructor blocks outside instantiation.
 */
package client

import kotlinx.serialization.KSerializer

internal class BoardSearchSuggestionSerializerHolder private constructor() {
    fun serializer(): KSerializer<BoardSearchSuggestion> =
        SearchSuggestionSerializer
}
