/*
 * Serializes GeneratedProductProperty as two optional string elements, title and value. Encoding
 * opens a structure and delegates to the class's write routine. Decoding collects both elements
 * and a presence mask, then passes them to the mask constructor, which handles the fields that
 * were not seen.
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

object GeneratedProductPropertySerializer : GeneratedSerializer<GeneratedProductProperty> {
    /**
     * Both elements are marked optional, so input may omit either one, and indexes 0 and 1 must
     * match write and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedProductProperty", this, 2).apply {
        addElement("title", true)
        addElement("value", true)
    }

    override fun serialize(encoder: Encoder, obj: GeneratedProductProperty) {
        val output = encoder.beginStructure(descriptor)
        GeneratedProductProperty.write(obj, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GeneratedProductProperty {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null

        val input = decoder.beginStructure(descriptor)
        // In sequential mode every element is read in order, so the mask is set to all ones to
        // mark both as present.
        if (input.decodeSequentially()) {
            local0 = input.decodeStringElement(descriptor, 0)
            local1 = input.decodeStringElement(descriptor, 1)
            bitMask0 = Int.MAX_VALUE
        } else {
            mainLoop@ while (true) {
                // Elements may come in any order. For example, input holding only value sets mask
                // 0b10, leaving title to the constructor's absent-field handling. Any index above
                // 1 throws UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.READ_DONE -> break@mainLoop
                    0 -> {
                        local0 = input.decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        local1 = input.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)

        return GeneratedProductProperty(bitMask0, local0, local1, null)
    }

    override fun patch(decoder: Decoder, old: GeneratedProductProperty): GeneratedProductProperty {
        return super.patch(decoder, old)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)
}
