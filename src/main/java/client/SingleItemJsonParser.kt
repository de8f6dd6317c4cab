/*
 * Decodes one GeneratedOrderDiscountResponse from JSON with the caller's Json and wraps it.
 */
package client

import kotlinx.serialization.json.Json

class SingleItemJsonParser {

    fun parse(input: String, json: Json): OrderDiscountResponse {
        val discountResponse = json.parse(GeneratedOrderDiscountResponse.serializer(), input)
        return OrderDiscountResponse(discountResponse)
    }
}
