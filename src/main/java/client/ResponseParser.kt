/*
 * Parses a PaymentResponse from JSON text with the given Json and wraps it in
 * AnGeneratedPaymentResponseModel.
 */
package client

import kotlinx.serialization.json.Json

internal class ResponseParser {
    fun parse(input: String, json: Json): AnGeneratedPaymentResponseModel {
        val container = json.parse(PaymentResponse.serializer(), input)
        return AnGeneratedPaymentResponseModel(container)
    }
}
