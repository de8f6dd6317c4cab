/*
 * Holds a product's preview and details, both required, along with the hooks its serializer relies
 * on. Decoding goes through the seen1 constructor, which throws MissingFieldException for preview
 * when bit 1 is clear and for details when bit 2 is clear. writeSelf always encodes preview as
 * element 0 and then details as element 1.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Продукт
 *
 * @property preview Превью продукта
 * @property details Детали продукта
 */
@Serializable
public data class Product internal constructor(
    val preview: GeneratedProductPreview,
    val details: ProductDetails2
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        preview: GeneratedProductPreview?,
        details: ProductDetails2?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("preview") else preview!!,
        if ((seen1 and 2) == 0) throw MissingFieldException("details") else details!!
    )

    override fun toString(): String = "GeneratedProduct(preview=$preview, details=$details)"

    public companion object {
        @JvmStatic
        fun writeSelf(self: Product, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, GeneratedProductPreviewSerializer, self.preview)
            output.encodeSerializableElement(serialDesc, 1, ProductDetailsSerializer, self.details)
        }

        /**
         * ProductParser calls this to get the serializer it passes to Json.parse.
         */
        fun serializer(): KSerializer<Product> = GeneratedProductSerializer
    }
}
