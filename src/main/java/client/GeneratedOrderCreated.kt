/*
 * Holds an order preview with an optional payment, and converts it to and from serialized form. A
 * secondary constructor (unnumbered lines) rebuilds it from a presence mask. The companion's write
 * emits the preview always and the payment only when it is set or the format asks for defaults.
 * The file-level Suppress keeps references the library marks deprecated at error level compiling.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker

/**
 * The secondary constructor throws MissingFieldException("preview") when bit 1 of seen1 is clear.
 * When bit 2 is clear, payment is null even if one is passed, so seen1 = 1 yields payment = null.
 */
data class GeneratedOrderCreated(
    val preview: OrderPreview,
    val payment: Payment? = null
) {
    // Used by the serializer; each bit of seen1 marks a field that was present in the input.
    constructor(
        seen1: Int,
        preview: OrderPreview?,
        payment: Payment?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("preview") else preview!!,
        if ((seen1 and 2) != 0) payment else null
    )

    companion object {
        fun serializer(): kotlinx.serialization.KSerializer<GeneratedOrderCreated> = GeneratedOrderCreatedSerializer

        @JvmStatic
        fun write(self: GeneratedOrderCreated, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, OrderPreviewSerializer, self.preview)
            // Under default format settings a null payment is left out, so decoding that output
            // leaves bit 2 clear and restores null.
            if (self.payment != null || output.shouldEncodeElementDefault(serialDesc, 1)) {
                output.encodeNullableSerializableElement(serialDesc, 1, PaymentSerializer, self.payment)
            }
        }
    }
}
