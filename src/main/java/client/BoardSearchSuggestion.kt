/*
 * Serializable holder of one suggestion text that defaults to an empty string. The serializer
 * constructor and writeSelf together make that default optional on the wire.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class BoardSearchSuggestion(
    val text: String = ""
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        text: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) text!! else ""
    )

    override fun toString(): String = "GeneratedBoardSearchSuggestion(text=$text)"

    companion object {
        @JvmStatic
        fun writeSelf(self: BoardSearchSuggestion, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Skips the text when it equals the default, unless the encoder is configured to write
            // defaults; a decode without it has bit 0 of seen1 clear and falls back to "".
            if ((self.text != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.text)
        }

        fun serializer(): KSerializer<BoardSearchSuggestion> = SearchSuggestionSerializer
    }
}
