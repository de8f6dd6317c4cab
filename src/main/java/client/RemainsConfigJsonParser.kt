/*
 * Parses a JSON string with RemainsConfigSerializer and wraps the result in
 * AnGeneratedRemainsConfig.
 */
package client

import kotlinx.serialization.json.Json

object RemainsConfigJsonParser {
    fun decode(input: String, json: Json): AnGeneratedRemainsConfig {
        return AnGeneratedRemainsConfig(json.parse(RemainsConfigSerializer, input))
    }
}
