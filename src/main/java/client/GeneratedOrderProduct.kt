/*
 * Pairs a product preview with a quantity, both required, and maps them to two serial elements.
 * The seen1 constructor throws MissingFieldException for whichever one is absent, and writeSelf
 * writes both every time.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable
public data class GeneratedOrderProduct(
  public val preview: GeneratedProductPreview,
  public val quantity: Long
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        preview: GeneratedProductPreview?,
        quantity: Long,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("preview") else preview!!,
        if ((seen1 and 2) == 0) throw MissingFieldException("quantity") else quantity
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedOrderProduct, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // The preview is nested through GeneratedProductPreviewSerializer, so it appears as
            // its own structure inside element 0.
            output.encodeSerializableElement(serialDesc, 0, GeneratedProductPreviewSerializer, self.preview)
            // quantity is a Long primitive and is written with no default check.
            output.encodeLongElement(serialDesc, 1, self.quantity)
        }
    }
}
