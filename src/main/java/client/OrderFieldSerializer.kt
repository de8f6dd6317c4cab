/*
 * Turns an OrderField to and from a structure of two string elements, title and value. Writing
 * opens a structure and hands the work to OrderField.writeSelf. Reading fills two locals and a bit
 * mask of which elements were seen, then passes all three, with a null marker, to the OrderField
 * constructor. Patching goes through patchFrom to the interface's default patch.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object OrderFieldSerializer : GeneratedSerializer<OrderField> {
    /**
     * Both elements are marked optional, so a format may leave either one out; indexes 0 and 1
     * here are the ones deserialize and childSerializers use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedOrderField", OrderFieldSerializer, 2).apply {
            addElement("title", true)
            addElement("value", true)
        }

    fun patchFrom(decoder: Decoder, old: OrderField): OrderField {
        return super.patch(decoder, old)
    }

    /**
     * patch forwards to patchFrom, and patchFrom calls the interface's default patch rather than
     * this override, so the pair does not loop.
     */
    override fun patch(decoder: Decoder, old: OrderField): OrderField {
        return patchFrom(decoder, old)
    }

    override fun serialize(encoder: Encoder, value: OrderField) {
        val output = encoder.beginStructure(descriptor)
        OrderField.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OrderField {
        var bitField0 = 0
        var local0: String? = null
        var local1: String? = null
        val input = decoder.beginStructure(descriptor)
        if (input.decodeSequentially()) {
            local0 = input.decodeStringElement(descriptor, 0)
            local1 = input.decodeStringElement(descriptor, 1)
            // Elements come in order, so every field counts as present.
            bitField0 = Int.MAX_VALUE
        } else {
            // Keys may come in any order or be absent, and each key read sets its own bit; if only
            // value arrives, the mask ends as 0b10 and local0 stays null.
            decode@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    // -1 marks the end of the structure
                    -1 -> break@decode
                    0 -> {
                        local0 = input.decodeStringElement(descriptor, 0)
                        bitField0 = bitField0 or 0b1
                    }
                    1 -> {
                        local1 = input.decodeStringElement(descriptor, 1)
                        bitField0 = bitField0 or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)

        return OrderField(
            bitField0,
            local0,
            local1,
            null
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }
}
