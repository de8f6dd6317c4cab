/*
 * Decodes JSON text into a GeneratedSearchResultPart with the given Json and wraps the result.
 */
package client

import kotlinx.serialization.json.Json

class SecondaryJsonParser {
  fun parse(input: String, json: Json): AnGeneratedSearchResultPartWrapper {
    return AnGeneratedSearchResultPartWrapper(json.parse(GeneratedSearchResultPart.Companion.serializer(), input))
  }
}
