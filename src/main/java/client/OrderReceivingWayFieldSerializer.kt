/*
 * Converts OrderReceivingWayField to and from kotlinx.serialization formats as a two-element
 * structure: a required wayId and an optional title, both strings. It also serves as the element
 * serializer for the fields list of GeneratedOrderCreationReceivingWays. Decoding records which of
 * the two elements arrived in a bit mask passed to the OrderReceivingWayField constructor.
 * Encoding hands the open encoder to OrderReceivingWayField.writeSelf.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OrderReceivingWayFieldSerializer : GeneratedSerializer<OrderReceivingWayField> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedOrderReceivingWayField", this, 2).apply {
            addElement("wayId")
            addElement("title", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): OrderReceivingWayField = decoder.beginStructure(descriptor).run {
        // One bit per element that was read; all bits are set when the input is decoded sequentially.
        var bitField: Int
        var wayId: String?
        var title: String?
        if (decodeSequentially()) {
            wayId = decodeStringElement(descriptor, 0)
            title = decodeStringElement(descriptor, 1)
            // Int.MAX_VALUE marks both elements (bits 0 and 1) as present.
            bitField = Int.MAX_VALUE
        }
        else {
            wayId = null
            title = null
            bitField = 0
            loop@ while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        // A repeated index overwrites the earlier string; plain strings are not
                        // merged.
                        wayId = decodeStringElement(descriptor, 0)
                        bitField = bitField or (1 shl 0)
                    }
                    1 -> {
                        title = decodeStringElement(descriptor, 1)
                        bitField = bitField or (1 shl 1)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        endStructure(descriptor)
        // Example: input with only wayId gives bitField 1 and a null title, and input with both
        // elements gives 3.
        OrderReceivingWayField(bitField, wayId, title, null)
    }

    override fun serialize(encoder: Encoder, value: OrderReceivingWayField) = encoder.beginStructure(descriptor).run {
        OrderReceivingWayField.writeSelf(value, this, descriptor)
        endStructure(descriptor)
    }
}
