/*
 * Maps DeliveryMethod to and from a single string. Decoding accepts only the exact names
 * undefined, courierDelivery and pickup, and throws IllegalArgumentException naming any other
 * value; encoding writes the value's toString() result.
 */
package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PrimitiveDescriptor
import kotlinx.serialization.PrimitiveKind
import kotlinx.serialization.SerialDescriptor

public class ReceivingWaySerializer : KSerializer<DeliveryMethod> {
    public override val descriptor: SerialDescriptor = PrimitiveDescriptor("ReceivingWay", PrimitiveKind.STRING)

    /**
     * Matching is case-sensitive, so "Pickup" fails with the exception.
     */
    public override fun deserialize(decoder: Decoder): DeliveryMethod = when (val name = decoder.decodeString()) {
        "undefined" -> DeliveryMethod.Undefined
        "courierDelivery" -> DeliveryMethod.CourierDelivery
        "pickup" -> DeliveryMethod.Pickup
        else -> throw IllegalArgumentException("ReceivingWay can not be $name")
    }

    public override fun serialize(encoder: Encoder, value: DeliveryMethod): Unit = encoder.encodeString(value.toString())
}
