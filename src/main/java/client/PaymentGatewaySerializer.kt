/*
 * Reads and writes PaymentGatewayInfo as a structure of two optional, nullable strings, gateway
 * and gatewayMerchantId. Deserialize records in a bitmask which elements appeared and passes the
 * mask with the decoded values to the PaymentGatewayInfo constructor that accepts it. Serialize
 * writes both elements in index order, nulls included.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// Serializer for PaymentGatewayInfo [client.GeneratedPaymentGateway]
object PaymentGatewaySerializer : GeneratedSerializer<PaymentGatewayInfo> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedPaymentGateway", this, 2).apply {
        addElement("gateway", true)
        addElement("gatewayMerchantId", true)
    }

    override fun deserialize(decoder: Decoder): PaymentGatewayInfo {
        val input = decoder.beginStructure(descriptor)
        var fl : Int = 0
        var s0 : String? = null
        var s1 : String? = null
        // Sequential decoding reads both elements in order and marks every bit as seen with
        // Int.MAX_VALUE.
        if (input.decodeSequentially()) {
            s0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable)
            s1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable)
            fl = Int.MAX_VALUE
        } else {
            loop@ while (true) {
                val dex = input.decodeElementIndex(descriptor)
                when (dex) {
                    -1 -> break@loop
                    0 -> {
                        // When index 0 has already been seen, updateNullableSerializableElement
                        // receives the earlier value, so a repeated key goes through the decoder's
                        // update path instead of being decoded fresh.
                        s0 = if (fl and 1 != 0) input.updateNullableSerializableElement(descriptor, dex, StringSerializer.nullable, s0)
                             else input.decodeNullableSerializableElement(descriptor, dex, StringSerializer.nullable)
                        fl = fl or 1
                    }
                    1 -> {
                        s1 = if (fl and 2 != 0) input.updateNullableSerializableElement(descriptor, dex, StringSerializer.nullable, s1)
                             else input.decodeNullableSerializableElement(descriptor, dex, StringSerializer.nullable)
                        fl = fl or 2
                    }
                    else -> throw UnknownFieldException(dex)
                }
            }
        }
        input.endStructure(descriptor)
        // Example: input with only gatewayMerchantId leaves s0 null and fl = 2, so the clear bit 0
        // tells the constructor that gateway was absent and not an explicit null.
        return PaymentGatewayInfo(fl, s0, s1, null)
    }

    override fun serialize(encoder: Encoder, value: PaymentGatewayInfo) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.gateway)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.gatewayMerchantId)
        output.endStructure(descriptor)
    }

    /**
     * The nullable child serializers match the ones used to decode each element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer.nullable, StringSerializer.nullable)

}
