/*
 * Reads and writes GeneratedDeliveryAddressValue as a two-string structure, id then value.
 * deserialize collects the fields, records which ones arrived in a bit mask and hands both to the
 * value's serializer constructor. serialize delegates the element writing to writeSelf, between
 * beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GeneratedDeliveryAddressValueSerializer: GeneratedSerializer<GeneratedDeliveryAddressValue> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "client.GeneratedDeliveryAddressValue", this, 2
    ).apply {
        addElement("id", false)
        // The second argument marks value as optional, so formats may omit it; id is marked
        // required.
        addElement("value", true)
    }

    override fun deserialize(decoder: Decoder): GeneratedDeliveryAddressValue {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var id: String?
        var value: String?
        // One bit per element that has been read
        var seen: Int
        // Decoders that cannot promise every element in order report indices one at a time; for
        // input carrying only id, the loop ends with seen = 1 and value still null.
        if (!input.decodeSequentially()) {
            id = null
            value = null
            seen = 0
            loop@ while (true) {
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        id = input.decodeStringElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        value = input.decodeStringElement(desc, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            id = input.decodeStringElement(desc, 0)
            value = input.decodeStringElement(desc, 1)
            // A sequential read has every element, so all mask bits are set.
            seen = Int.MAX_VALUE
        }
        input.endStructure(desc)
        return GeneratedDeliveryAddressValue(seen, id, value, null)
    }

    override fun serialize(encoder: Encoder, value: GeneratedDeliveryAddressValue) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        GeneratedDeliveryAddressValue.writeSelf(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * Order matches the descriptor's element indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )
}
