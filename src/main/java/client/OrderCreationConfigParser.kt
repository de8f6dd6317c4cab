package client

import kotlinx.serialization.json.Json

class OrderCreationConfigParser private constructor() {
    fun parse(input: String, json: Json): OrderCreationConfig {
        // Malformed input makes json.parse throw; nothing is caught here.
        return OrderCreationConfig(json.parse(GeneratedOrderCreationConfig.Companion.serializer(), input))
    }
}
