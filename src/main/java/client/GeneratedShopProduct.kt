/*
 * Serializable cart line that pairs a product preview with prices and quantities. The marker
 * constructor rebuilds an instance from a bitmask of decoded elements, and writeSelf writes one
 * out. productPreview, userPrice and userQuantity are required. shopPrice and availableQuantity
 * are optional and default to null.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

/**
 * Bits of seen1 map to productPreview 1, userPrice 2, shopPrice 4, availableQuantity 8 and
 * userQuantity 16. For example, seen1 = 19 (1+2+16) keeps the three required fields and sets
 * shopPrice and availableQuantity to null, while seen1 = 3 throws
 * MissingFieldException("userQuantity").
 */
@Serializable
data class GeneratedShopProduct(
    val productPreview: GeneratedProductPreview,
    val userPrice: Double,
    val shopPrice: Double? = null,
    val availableQuantity: Long? = null,
    val userQuantity: Long,
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        productPreview: GeneratedProductPreview?,
        userPrice: Double,
        shopPrice: Double?,
        availableQuantity: Long?,
        userQuantity: Long,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("productPreview") else productPreview!!,
        if ((seen1 and 2) == 0) throw MissingFieldException("userPrice") else userPrice,
        if ((seen1 and 4) != 0) shopPrice else null,
        if ((seen1 and 8) != 0) availableQuantity else null,
        if ((seen1 and 16) == 0) throw MissingFieldException("userQuantity") else userQuantity
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedShopProduct, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // The preview is written through GeneratedProductPreviewSerializer, so the preview
            // type and its serializer must stay in step.
            output.encodeSerializableElement(serialDesc, 0, GeneratedProductPreviewSerializer, self.productPreview)
            output.encodeDoubleElement(serialDesc, 1, self.userPrice)
            // A null shopPrice is left out unless the encoder asks for defaults; a non-null value
            // is always written.
            if ((self.shopPrice != null) || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeNullableSerializableElement(serialDesc, 2, Double.serializer(), self.shopPrice)
            if ((self.availableQuantity != null) || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeNullableSerializableElement(serialDesc, 3, Long.serializer(), self.availableQuantity)
            // userQuantity has no default, so it is written every time.
            output.encodeLongElement(serialDesc, 4, self.userQuantity)
        }
    }
}
