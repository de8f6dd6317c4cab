package client

import kotlinx.serialization.MissingFieldException

/**
 * preview is required, so decoding without bit 1 throws MissingFieldException. products defaults
 * to an empty list.
 */
data class GeneratedOrderDetails(
        val preview: ProductsGroup,
        val products: List<GeneratedOrderProduct> = emptyList()
) {
        // Used by the serializer: bit n of seen1 is set when element n was decoded.
        constructor(
                seen1: Int,
                preview: ProductsGroup?,
                products: List<GeneratedOrderProduct>?,
                serializationConstructorMarker: kotlinx.serialization.h0?
        ) : this(
                if ((seen1 and 1) != 0) preview!! else throw MissingFieldException("preview"),
                if ((seen1 and 2) != 0) products!! else emptyList()
        )

        companion object{
                public fun write(self: GeneratedOrderDetails, output: kotlinx.serialization.c, serialDesc: kotlinx.serialization.SerialDescriptor): Unit{
                        
                        output.h(serialDesc, 0, ProductsSerializer, self.preview)
                        // An empty products list is left out unless output.D returns true for
                        // index 1. Decoding then restores it as emptyList().
                        if ((self.products != emptyList<client.GeneratedOrderProduct>()) || (output.D(serialDesc, 1))) output.h(serialDesc, 1, kotlinx.serialization.u0.e_2(OrderProductSerializer), self.products)
                }
        

        }
}
