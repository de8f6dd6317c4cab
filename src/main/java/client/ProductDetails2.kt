/*
 * Holds a product's detail data: description text, image strings, attributes, selectable
 * properties, variants, and two required visibility flags serialized as isRecentlyViewedVisible
 * and isAvailabilityVisible. The bit-mask constructor gives the five optional fields empty
 * defaults and throws MissingFieldException when either flag's bit is unset. writeSelf omits
 * default-valued optional fields unless the encoder asks for them, but always writes both flags.
 * serializer() points to ProductDetailsSerializer.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductDetails2(
    val fullDescription: String = "",
    val detailImages: List<String> = emptyList(),
    val attributes: List<ProductAttribute> = emptyList(),
    val selectableProperties: List<GeneratedProductProperty> = emptyList(),
    val variants: List<ProductVariant> = emptyList(),
    @SerialName("isRecentlyViewedVisible") val recentlyViewedVisible: Boolean,
    @SerialName("isAvailabilityVisible") val availabilityVisible: Boolean
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        fullDescription: String?,
        detailImages: List<String>?,
        attributes: List<ProductAttribute>?,
        selectableProperties: List<GeneratedProductProperty>?,
        variants: List<ProductVariant>?,
        recentlyViewedVisible: Boolean,
        availabilityVisible: Boolean,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) fullDescription!! else "",
        if ((seen1 and 2) != 0) detailImages!! else emptyList(),
        if ((seen1 and 4) != 0) attributes!! else emptyList(),
        if ((seen1 and 8) != 0) selectableProperties!! else emptyList(),
        if ((seen1 and 16) != 0) variants!! else emptyList(),
        if ((seen1 and 32) == 0) throw MissingFieldException("isRecentlyViewedVisible") else recentlyViewedVisible,
        if ((seen1 and 64) == 0) throw MissingFieldException("isAvailabilityVisible") else availabilityVisible
    )

    /**
     * The text uses the name GeneratedProductDetails and shows the flags under their serial names
     * isRecentlyViewedVisible and isAvailabilityVisible rather than the property names.
     */
    override fun toString(): String =
        "GeneratedProductDetails(fullDescription=$fullDescription, detailImages=$detailImages" +
            ", attributes=$attributes, selectableProperties=$selectableProperties, variants=$variants" +
            ", isRecentlyViewedVisible=$recentlyViewedVisible, isAvailabilityVisible=$availabilityVisible)"

    companion object {
        @JvmStatic
        fun writeSelf(self: ProductDetails2, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Elements 0 to 4 map to constructor bits 1, 2, 4, 8 and 16. For example, with
            // defaults off an empty variants list is not written; on decode, bit 16 stays clear,
            // so variants becomes emptyList again.
            if ((self.fullDescription != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.fullDescription)
            if (self.detailImages.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeSerializableElement(serialDesc, 1, ArrayListSerializer(StringSerializer), self.detailImages)
            if (self.attributes.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeSerializableElement(serialDesc, 2, ArrayListSerializer(ProductAttributeSerializer), self.attributes)
            if (self.selectableProperties.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeSerializableElement(serialDesc, 3, ArrayListSerializer(GeneratedProductPropertySerializer), self.selectableProperties)
            if (self.variants.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 4)) output.encodeSerializableElement(serialDesc, 4, ArrayListSerializer(ProductVariantSerializer), self.variants)
            // The flags have no default, so they are written unconditionally at indices 5 and 6.
            // If either were left out, decoding would throw MissingFieldException because bit 32
            // or 64 would be unset.
            output.encodeBooleanElement(serialDesc, 5, self.recentlyViewedVisible)
            output.encodeBooleanElement(serialDesc, 6, self.availabilityVisible)
        }

        /**
         * Returns ProductDetailsSerializer as the KSerializer for this type.
         */
        fun serializer(): KSerializer<ProductDetails2> = ProductDetailsSerializer
    }
}
