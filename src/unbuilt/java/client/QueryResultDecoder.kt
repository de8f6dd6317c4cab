/*
 * Parses a JSON string as GeneratedLoyaltyItem and wraps it in SearchResultState.
 */
package client

import kotlinx.serialization.json.Json

class QueryResultDecoder {
    fun decode(input: String, json: Json): SearchResultState = SearchResultState(json.parse(GeneratedLoyaltyItem.serializer(), input))
}
