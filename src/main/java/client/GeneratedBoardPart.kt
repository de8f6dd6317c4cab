/*
 * Holds one part of a board, an optional id and a list of content parts, for
 * kotlinx.serialization. The four-argument constructor takes the seen1 bitmask from decoding and
 * puts the default in place of any element not read: null for id, an empty list for contentParts.
 * writeSelf is the encoding half and leaves out any element equal to its default unless the
 * encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.Serializable

/**
 * Часть борды.
 *
 * @property id Идентификатор части.
 * @property contentParts Содержимое части.
 */
@Serializable
data class GeneratedBoardPart(
    val id: String? = null,
    val contentParts: List<GeneratedContentPart> = listOf()
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        id: String?,
        contentParts: List<GeneratedContentPart>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) id else null,
        if ((seen1 and 2) != 0) contentParts!! else listOf()
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedBoardPart, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A null id counts as the default, so it is written only when the encoder encodes
            // defaults.
            if ((self.id != null) || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.id)
            // An empty list counts as the default here, so it is written only when the encoder
            // encodes defaults.
            if (self.contentParts.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeSerializableElement(serialDesc, 1, ArrayListSerializer(GeneratedContentPartSerializer), self.contentParts)
        }

        // Hands out BoardPartSerializer as this class's serializer.
        fun serializer(): KSerializer<GeneratedBoardPart> = BoardPartSerializer
    }
}
