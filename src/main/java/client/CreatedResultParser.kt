/*
 * Parses JSON text as GeneratedOrderDetails and wraps it in OrderDetailsState.
 */
package client

import kotlinx.serialization.json.Json

class CreatedResultParser() {
    fun parseCreated(input: String, json: Json) =
        OrderDetailsState(json.parse(GeneratedOrderDetails.serializer(), input))
}
