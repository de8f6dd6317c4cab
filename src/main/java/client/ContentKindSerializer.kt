/*
 * Maps ContentKind to a plain string element and back. Decoding matches four fixed lowercase
 * names, and encoding writes the value's toString().
 */
package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PrimitiveDescriptor
import kotlinx.serialization.PrimitiveKind
import kotlinx.serialization.SerialDescriptor

class ContentKindSerializer : KSerializer<ContentKind> {
    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor("ContentKind", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ContentKind {
        // Matching is case-sensitive, so "Products" fails. Any string other than the four listed
        // raises IllegalArgumentException naming the bad value.
        return when (val value = decoder.decodeString()) {
            "products" -> ContentKind.Products
            "banners" -> ContentKind.Banners
            "text" -> ContentKind.Text
            "links" -> ContentKind.Links
            else -> throw IllegalArgumentException("ContentKind can not be $value")
        }
    }

    override fun serialize(encoder: Encoder, value: ContentKind) {
        // Deserialize reads this output back only when toString() yields one of the four names
        // matched above.
        encoder.encodeString(value.toString())
    }
}
