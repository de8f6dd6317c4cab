/*
 * Decodes price or availability change payloads from JSON.
 */
package client

class ResponseDecoder {

    /**
     * Errors from json.parse, such as malformed input, propagate unchanged to the caller.
     */
    fun decode(input: String, json: kotlinx.serialization.json.Json): GeneratedPriceOrAvailabilityChanged {
        val serializer = PriceOrAvailabilityChanged.serializer()
        return GeneratedPriceOrAvailabilityChanged(
            model = json.parse(serializer, input),
        )
    }

}
