/*
 * Decodes JSON text into a GeneratedConfig using the given Json, then wraps it.
 */
package client

import kotlinx.serialization.json.Json

class PrimaryJsonParser {
  fun parse(input: String, json: Json): AnGeneratedConfigWrapper {
    return AnGeneratedConfigWrapper(json.parse(GeneratedConfig.Companion.serializer(), input))
  }
}
