/*
 * Decodes JSON with the caller's Json into GeneratedOrderCreationConfig, then wraps it in
 * AnGeneratedOrderCreationConfig.
 */
package client

import kotlinx.serialization.json.Json

class OrderCreationConfigParser {
    fun parse(input: String, json: Json): AnGeneratedOrderCreationConfig {
        return AnGeneratedOrderCreationConfig(json.parse(GeneratedOrderCreationConfig.Companion.serializer(), input))
    }
}
