/*
 * Parses a JSON string as GeneratedBoard and wraps the result in AnGeneratedBoard.
 */
package client

import kotlinx.serialization.json.Json

object ResultJsonParser {
    fun decode(input: String, json: Json): AnGeneratedBoard {
        return AnGeneratedBoard(json.parse(GeneratedBoard.Companion.serializer(), input))
    }
}
