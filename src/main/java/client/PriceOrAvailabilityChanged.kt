/*
 * Models a price-or-availability change as a list of shop products and wraps a generated result
 * for callers. PriceOrAvailabilityChange exposes the result's model as details, and the
 * Serializable class decodes through the marker constructor and encodes through writeSelf.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer

/**
 * details is read from result.model once, when the wrapper is built.
 */
data class PriceOrAvailabilityChange(override val result: GeneratedPriceOrAvailabilityChanged) : ResultWrapper2() {
    val details: PriceOrAvailabilityChanged = result.model
}

/**
 * shopProducts is optional: seen1 = 0 yields an empty list, while seen1 = 1 takes the decoded list
 * and requires it to be non-null.
 */
@Serializable
data class PriceOrAvailabilityChanged(

    val shopProducts:List<GeneratedShopProduct> = listOf()

) {
    // Used by the serializer: bit 0 of seen1 is set when shopProducts was decoded.
    constructor(
        seen1: Int,
        shopProducts: List<GeneratedShopProduct>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) shopProducts!! else listOf()
    )

    override fun toString(): String = "GeneratedPriceOrAvailabilityChanged(shopProducts=$shopProducts)"

    companion object {
        @JvmStatic
        fun writeSelf(self: PriceOrAvailabilityChanged, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // An empty list is written only when the encoder is configured to encode default
            // values.
            if (self.shopProducts.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeSerializableElement(serialDesc, 0, ArrayListSerializer(GeneratedShopProductSerializer), self.shopProducts)
        }

        fun serializer(): KSerializer<PriceOrAvailabilityChanged> = PriceOrAvailabilityChangedSerializer
    }
}
