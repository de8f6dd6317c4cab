/*
 * Exposes OrderDiscountRequestSerializer as the serializer for GeneratedOrderDiscountRequest.
 */
package client

import kotlinx.serialization.KSerializer

object SerializerCompanion3 {
    fun serializer(): KSerializer<GeneratedOrderDiscountRequest> = OrderDiscountRequestSerializer
}
