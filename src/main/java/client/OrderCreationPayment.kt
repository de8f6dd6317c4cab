/*
 * Holds the payment options offered during order creation: a list of explicit methods, empty by
 * default, and an optional no-action method. The seen-mask constructor fills in the same defaults
 * for elements absent from input. The companion write function skips each element while it still
 * holds its default, unless the format asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedOrderCreationPayment(
  val explicitMethods: List<PaymentMethod> = emptyList(),
  val defaultNoActionMethod: NoActionPaymentMethod? = null,
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        explicitMethods: List<PaymentMethod>?,
        defaultNoActionMethod: NoActionPaymentMethod?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) explicitMethods!! else emptyList(),
        if ((seen1 and 2) != 0) defaultNoActionMethod else null
    )

  override fun toString(): String =
    "GeneratedOrderCreationPayment(explicitMethods=$explicitMethods, defaultNoActionMethod=$defaultNoActionMethod)"

    companion object {
        @JvmStatic
        fun write(self: GeneratedOrderCreationPayment, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // An empty list counts as the default, so it is normally not written, and decoding
            // input without element 0 restores emptyList.
            if (self.explicitMethods.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeSerializableElement(serialDesc, 0, ArrayListSerializer(PaymentMethodSerializer), self.explicitMethods)
            if ((self.defaultNoActionMethod != null) || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeNullableSerializableElement(serialDesc, 1, GeneratedNoActionPaymentMethod, self.defaultNoActionMethod)
        }
    }
}
