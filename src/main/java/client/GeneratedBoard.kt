/*
 * Describes a board with an optional id, an optional search placeholder and a list of content
 * parts, along with its own serialization hooks. The secondary constructor rebuilds an instance
 * from decoded values and falls back to the defaults for absent elements. write emits elements 0
 * to 2 in declaration order, each with its own element serializer.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedBoard(
    val id: String? = null,
    val search: BoardSearchPlaceholder? = null,
    val contentParts: List<GeneratedContentPart> = emptyList()
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        id: String?,
        search: BoardSearchPlaceholder?,
        contentParts: List<GeneratedContentPart>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) id else null,
        if ((seen1 and 2) != 0) search else null,
        if ((seen1 and 4) != 0) contentParts!! else emptyList()
    )

    companion object {
        // Returns the shared GeneratedBoardSerializer object.
        fun serializer(): KSerializer<GeneratedBoard> = GeneratedBoardSerializer
        @JvmStatic
        fun write(self: GeneratedBoard, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // An element is written only when it differs from its default or the encoder asks for
            // defaults; for example, a null id is skipped entirely when defaults are off.
            if ((self.id != null) || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeNullableSerializableElement(serialDesc, 0, kotlinx.serialization.internal.StringSerializer, self.id)
            if ((self.search != null) || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeNullableSerializableElement(serialDesc, 1, BoardSearchSerializer, self.search)
            // An empty list counts as the default, so it is written only when defaults are
            // requested.
            if (self.contentParts.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeSerializableElement(serialDesc, 2, kotlinx.serialization.internal.ArrayListSerializer(GeneratedContentPartSerializer), self.contentParts)
        }
    }
}
