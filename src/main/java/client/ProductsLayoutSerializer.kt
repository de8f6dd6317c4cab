/*
 * Maps ViewMode to and from a single string, with a primitive string descriptor so it encodes as a
 * plain value rather than an object.
 */
package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PrimitiveDescriptor
import kotlinx.serialization.PrimitiveKind
import kotlinx.serialization.SerialDescriptor

/**
 * Сериализатор раскладки товаров: "grid" или "list".
 */
class ProductsLayoutSerializer : KSerializer<ViewMode> {
    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor("ProductsLayout", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ViewMode {
        val string = decoder.decodeString()
        // Matching is exact and case-sensitive, so "Grid" or an empty string throws
        // IllegalArgumentException naming the received text.
        return when (string) {
            "grid" -> ViewMode.Grid
            "list" -> ViewMode.List
            else -> throw IllegalArgumentException("ProductsLayout can not be $string")
        }
    }

    override fun serialize(encoder: Encoder, value: ViewMode) {
        encoder.encodeString(value.toString())
    }
}
