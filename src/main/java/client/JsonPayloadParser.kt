/*
 * Decodes a JSON string into GeneratedOrderCreated using the given Json, then wraps it in
 * OrderCreatedPayload.
 */
package client

import kotlinx.serialization.json.Json

object JsonPayloadParser {
    fun parseInput(input: String, json: Json) =
        json.parse(
            GeneratedOrderCreated.serializer(),
            input
        ).let {
            OrderCreatedPayload(it)
        }
}
