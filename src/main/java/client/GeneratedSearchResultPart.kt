/*
 * Holds an optional id and a list of content parts taken from decoded input, with the seen1 mask
 * choosing between the passed values and the defaults. `write$Self` writes each property only when
 * it differs from its default or when the encoder asks for defaults. The companion serializer()
 * returns GeneratedSearchResultPartSerializer. equals, hashCode and toString cover both
 * properties.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Example: seen1 = 0b10 keeps contentParts but sets id to null, even if a non-null id is passed.
 */
class GeneratedSearchResultPart(
    seen1: Int,
    id: String?,
    contentParts: List<GeneratedContentPart>?,
    @Suppress("UNUSED_PARAMETER") serializationConstructorMarker: SerializationConstructorMarker?
) {
    // Elements missing from the input (bit not set in seen1) fall back to their defaults
    val id: String? = if ((seen1 and 0b1) != 0) id else null
    val contentParts: List<GeneratedContentPart> =
        if ((seen1 and 0b10) != 0) contentParts ?: emptyList() else emptyList()

    companion object {
        fun serializer(): kotlinx.serialization.KSerializer<GeneratedSearchResultPart> = GeneratedSearchResultPartSerializer

        @JvmStatic
        fun `write$Self`(self: GeneratedSearchResultPart, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A null id is left out of the output unless defaults are requested.
            if (self.id != null || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeNullableSerializableElement(
                    serialDesc, 0, String.serializer(),
                    self.id
                )
            }
            if (self.contentParts != emptyList<client.GeneratedContentPart>()
                || output.shouldEncodeElementDefault(serialDesc, 1)
            ) {
                output.encodeSerializableElement(
                    serialDesc, 1, ListSerializer(GeneratedContentPartSerializer),
                    self.contentParts
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSearchResultPart) return false
        if (id != other.id) return false
        if (contentParts != other.contentParts) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id contributes 0; with an empty list the result is 31 * 0 + 1 = 1, since an empty
        // list's hash code is 1.
        var result = id?.hashCode() ?: 0
        result = 31 * result + contentParts.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeneratedSearchResultPart(id=$id, contentParts=$contentParts)"
    }
}
