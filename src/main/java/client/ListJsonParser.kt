/*
 * Decodes a JSON array of BoardSearchSuggestion with the caller's Json and wraps the list.
 */
package client

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ListJsonParser {

    fun parse(input: String, json: Json): BoardSearchSuggestionList {
        val list = json.parse(ListSerializer(BoardSearchSuggestion.serializer()), input)
        return BoardSearchSuggestionList(list)
    }
}
