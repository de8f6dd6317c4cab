package client

import kotlinx.serialization.json.Json

object JsonShoppingPayloadParser {
    /**
     * Parse errors propagate, and then no GeneratedShopsMap is built.
     */
    fun parseInput(input: String, json: Json) =
        json.parse(
            GeneratedShopsMap2.serializer(),
            input
        ).let {
            GeneratedShopsMap(it)
        }
}
