/*
 * Converts GeneratedOrderStatus to and from a two-element structure made of an optional String
 * title and a required String color. Encoding calls GeneratedOrderStatus.write inside one
 * structure. Decoding reads either both elements in order or whichever indices the decoder
 * reports. It then passes the values and a presence mask to the GeneratedOrderStatus constructor.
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

public object OrderStatusSerializer : GeneratedSerializer<GeneratedOrderStatus> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedOrderStatus", this, 2).apply {
            addElement("title", true)
            addElement("color", false)
        }

    override fun serialize(encoder: Encoder, value: GeneratedOrderStatus) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        GeneratedOrderStatus.write(value, output, desc)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): GeneratedOrderStatus {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit 0b1 marks title and 0b10 marks color; for example, input holding only color leaves
        // seen0 = 2 and local0 null.
        var seen0: Int = 0
        var local0: String? = null
        var local1: String? = null

        if (!input.decodeSequentially()) {
            mainLoop@while (true) {
                // READ_DONE stops the loop, and any index other than 0 or 1 raises
                // UnknownFieldException.
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.READ_DONE -> break@mainLoop
                    0 -> {
                        local0 = input.decodeStringElement(desc, index)
                        seen0 = seen0 or 0b1
                    }
                    1 -> {
                        local1 = input.decodeStringElement(desc, index)
                        seen0 = seen0 or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            local0 = input.decodeStringElement(desc, 0)
            local1 = input.decodeStringElement(desc, 1)
            // Int.MAX_VALUE sets every bit, marking both elements present after a sequential read.
            seen0 = Int.MAX_VALUE
        }
        input.endStructure(desc)
        return GeneratedOrderStatus(seen0, local0, local1, null)
    }

    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf(
        StringSerializer,
        StringSerializer
    )
}
