/*
 * Parses a JSON string as GeneratedBoardPart and wraps it in BoardPartState.
 */
package client

import kotlinx.serialization.json.Json

class ResultDecoder {
    fun decode(input: String, json: Json): BoardPartState = BoardPartState(json.parse(GeneratedBoardPart.serializer(), input))
}
