/*
 * Declares ProductsPart: a required layout, written with ProductsLayoutSerializer, and an optional
 * list of product previews. It also holds the seen1 constructor and write$Self that its serializer
 * uses to read and write it. A missing layout throws MissingFieldException, and missing previews
 * become an empty list.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ProductsPart(
    @Serializable(with = ProductsLayoutSerializer::class)
    val layout: ViewMode,
    val previews: List<GeneratedProductPreview> = emptyList()
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        layout: ViewMode?,
        previews: List<GeneratedProductPreview>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("layout") else layout!!,
        if ((seen1 and 2) != 0) previews!! else emptyList()
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: ProductsPart, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // layout is always written as element 0, so decoding sets bit value 1 and passes the
            // required-layout check.
            output.encodeSerializableElement(serialDesc, 0, ProductsLayoutSerializer(), self.layout)
            // Empty previews are omitted by default and come back as emptyList() when decoded.
            if (self.previews.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeSerializableElement(serialDesc, 1, ArrayListSerializer(GeneratedProductPreviewSerializer), self.previews)
        }
    }
}
