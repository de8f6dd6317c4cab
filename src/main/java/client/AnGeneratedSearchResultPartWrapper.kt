/*
 * Holds a decoded GeneratedSearchResultPart. parse decodes a JSON string with the given Json
 * instance, and SearchResultFetcher uses it for SearchResultPart replies.
 */
package client

import kotlinx.serialization.json.Json

data class AnGeneratedSearchResultPartWrapper(override val model: GeneratedSearchResultPart) :
    Wrapper<GeneratedSearchResultPart>() {
    override fun toString(): String = "AnGeneratedSearchResultPart(model=$model)"

    companion object {
        fun parse(string: String, json: Json): AnGeneratedSearchResultPartWrapper =
            AnGeneratedSearchResultPartWrapper(json.parse(GeneratedSearchResultPart.serializer(), string))
    }
}
