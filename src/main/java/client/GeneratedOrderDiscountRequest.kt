/*
 * Holds the products and delivery method of an order-discount request and maps it to and from
 * kotlinx.serialization. The marker constructor rebuilds it from decoded elements, and writeSelf
 * emits the elements in index order.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.Serializable

/**
 * products defaults to an empty list, but receivingWay is required. In the decoding constructor,
 * seen1 = 2 gives empty products, while seen1 = 1 throws MissingFieldException.
 */
@Serializable
data class GeneratedOrderDiscountRequest(
    val products: List<DiscountProduct> = listOf(),
    val receivingWay: DeliveryMethod,
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        products: List<DiscountProduct>?,
        receivingWay: DeliveryMethod?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) products!! else listOf(),
        if ((seen1 and 2) == 0) throw MissingFieldException("receivingWay") else receivingWay!!
    )


    companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedOrderDiscountRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // An empty products list is left out unless the encoder is configured to write default
            // values.
            if (self.products.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeSerializableElement(serialDesc, 0, ArrayListSerializer(DiscountProductSerializer), self.products)
            // receivingWay has no default, so it is written every time.
            output.encodeSerializableElement(serialDesc, 1, ReceivingWaySerializer(), self.receivingWay)
        }

        fun serializer(): KSerializer<GeneratedOrderDiscountRequest> = OrderDiscountRequestSerializer
    }
}
