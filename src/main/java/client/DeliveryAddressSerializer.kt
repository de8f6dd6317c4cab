/*
 * Serializes DeliveryAddress2 as a structure with two elements: the required cityId and the
 * optional values list. Deserializing records which elements arrived in a bit mask and passes that
 * mask, together with the decoded fields, to the DeliveryAddress2 constructor. Serializing opens
 * the structure, delegates field writing to DeliveryAddress2.writeSelf, and then closes it.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException

object DeliveryAddressSerializer : kotlinx.serialization.internal.GeneratedSerializer<DeliveryAddress2> {
    /**
     * Element order (0 = cityId, 1 = values) must match the indexes used in deserialize and the
     * order in childSerializers; true marks values as optional.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedDeliveryAddress", this, 2).apply {
        addElement("cityId", false)
        addElement("values", true)
    }

    override fun deserialize(decoder: Decoder): DeliveryAddress2 {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit 0 is set when cityId is read and bit 1 when values is read, so input with only
        // cityId gives 0b01 = 1.
        var bitMask0: Int
        var localcityId: String?
        var localvalues: List<GeneratedDeliveryAddressValue>?
        if (!input.decodeSequentially()) {
            bitMask0 = 0
            localcityId = null
            localvalues = null
            // Reads element indexes until -1 ends the structure; any index other than 0 or 1
            // throws UnknownFieldException.
            loop@ while (true) {
                when (val i = input.decodeElementIndex(desc)) {
                    -1 -> break@loop
                    0 -> {
                        localcityId = input.decodeStringElement(desc, 0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        val valuesSerializer = kotlinx.serialization.internal.ArrayListSerializer(GeneratedDeliveryAddressValueSerializer)
                        // If values appears twice, the second occurrence is merged into the first
                        // list; the !! holds because bit 1 is set only after localvalues is
                        // assigned.
                        localvalues = if ((bitMask0 and 0b10) != 0) input.updateSerializableElement(desc, 1, valuesSerializer, localvalues!!)
                        else input.decodeSerializableElement(desc, 1, valuesSerializer)
                        bitMask0 = bitMask0 or 0b10
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        } else {
            // Sequential decoding: every field is read in declaration order
            localcityId = input.decodeStringElement(desc, 0)
            localvalues = input.decodeSerializableElement(desc, 1, kotlinx.serialization.internal.ArrayListSerializer(GeneratedDeliveryAddressValueSerializer))
            // All bits set, so every field counts as present when decoding is sequential.
            bitMask0 = Int.MAX_VALUE
        }
        input.endStructure(desc)
        return DeliveryAddress2(bitMask0, localcityId, localvalues, null)
    }

    override fun patch(decoder: Decoder, old: DeliveryAddress2): DeliveryAddress2 = super.patch(decoder, old)

    override fun serialize(encoder: Encoder, value: DeliveryAddress2) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        DeliveryAddress2.writeSelf(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * Same order as the descriptor elements: a string for cityId, then the list serializer for
     * values.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            kotlinx.serialization.internal.StringSerializer,
            kotlinx.serialization.internal.ArrayListSerializer(GeneratedDeliveryAddressValueSerializer)
    )
}
