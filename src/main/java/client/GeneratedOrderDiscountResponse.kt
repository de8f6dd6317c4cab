/*
 * Wraps an optional order discount amount for serialization. A constructor (unnumbered lines)
 * restores the value from a presence mask. The companion writes index 0 only when the discount is
 * non-null or the format requests defaults. writeSelf and write produce the same output.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.KSerializer
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.DoubleSerializer

/**
 * The secondary constructor keeps the orderDiscount argument only when bit 1 of seen1 is set, so
 * seen1 = 0 gives null whatever value is passed.
 */
data class GeneratedOrderDiscountResponse(
    val orderDiscount: Double? = null
) {
    // Used by the serializer; each bit of seen1 marks a field that was present in the input.
    constructor(
        seen1: Int,
        orderDiscount: Double?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) orderDiscount else null
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedOrderDiscountResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if ((self.orderDiscount != null) || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeNullableSerializableElement(serialDesc, 0, DoubleSerializer, self.orderDiscount)
        }

        fun serializer(): KSerializer<GeneratedOrderDiscountResponse> = GeneratedOrderDiscountResponseSerializer
        @JvmStatic
        fun write(self: GeneratedOrderDiscountResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Under default settings a null discount is skipped, so decoding that output leaves
            // bit 1 clear and yields null again.
            if (self.orderDiscount != null || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeNullableSerializableElement(serialDesc, 0, DoubleSerializer, self.orderDiscount)
            }
        }
    }
}
