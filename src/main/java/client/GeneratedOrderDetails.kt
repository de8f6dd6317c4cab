/*
 * Pairs a required OrderPreview with a product list that defaults to empty. The secondary
 * constructor throws MissingFieldException when seen1 bit 1 (preview) is clear and uses an empty
 * list when bit 2 is clear. The companion exposes GeneratedOrderDetailsSerializer through
 * serializer(), and write always encodes the preview first.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException

data class GeneratedOrderDetails(
        val preview: OrderPreview,
        val products: List<GeneratedOrderProduct> = emptyList()
) {
        // Used by the serializer: bit n of seen1 is set when element n was decoded.
        constructor(
                seen1: Int,
                preview: OrderPreview?,
                products: List<GeneratedOrderProduct>?,
                serializationConstructorMarker: kotlinx.serialization.SerializationConstructorMarker?
        ) : this(
                if ((seen1 and 1) != 0) preview!! else throw MissingFieldException("preview"),
                if ((seen1 and 2) != 0) products!! else emptyList()
        )

        companion object{
        fun serializer(): KSerializer<GeneratedOrderDetails> = GeneratedOrderDetailsSerializer
                public fun write(self: GeneratedOrderDetails, output: kotlinx.serialization.CompositeEncoder, serialDesc: kotlinx.serialization.SerialDescriptor): Unit{
                        
                        output.encodeSerializableElement(serialDesc, 0, OrderPreviewSerializer, self.preview)
                        // Products are written only when the list is non-empty or defaults are
                        // requested, each element going through OrderProductSerializer.
                        if ((self.products != emptyList<client.GeneratedOrderProduct>()) || (output.shouldEncodeElementDefault(serialDesc, 1))) output.encodeSerializableElement(serialDesc, 1, kotlinx.serialization.internal.ArrayListSerializer(OrderProductSerializer), self.products)
                }
        

        }
}
