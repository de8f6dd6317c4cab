/*
 * Decodes MultiSelectSearchFilterValue in one of two ways, then hands the decoded strings and a
 * presence mask to its four-argument constructor. serialize delegates the writing to writeSelf.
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

/**
 * Serializer of MultiSelectSearchFilterValue (MultiSelectSearchFilterValue.kt): id (required, bit 1),
 * title (optional, bit 2). The file MultiSelectSearchFilterValueSerializer.kt holds a second copy
 * of the model instead of this object.
 */
object MultiSelectSearchFilterValueSerializer : GeneratedSerializer<MultiSelectSearchFilterValue> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedMultiSelectSearchFilterValue", this, 2).apply {
        addElement("id", false)
        addElement("title", true)
    }

    /**
     * Both elements are strings, listed in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): MultiSelectSearchFilterValue {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var id: String? = null
        var title: String? = null
        // When the decoder reports sequential decoding, elements arrive in descriptor order
        // without indexes, so both are read directly.
        if (input.decodeSequentially()) {
            id = input.decodeStringElement(descriptor, 0)
            title = input.decodeStringElement(descriptor, 1)
            // Int.MAX_VALUE sets every bit, so both id and title count as present.
            seen = Int.MAX_VALUE
        } else {
            loop@ while (true) {
                // Otherwise elements are read by index in any order; an index other than 0 or 1
                // throws UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        id = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        title = input.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // If the input has no title, title stays null and bit 2 stays clear; for example, an input
        // with only id gives seen 1.
        return MultiSelectSearchFilterValue(seen, id, title, null)
    }

    override fun serialize(encoder: Encoder, value: MultiSelectSearchFilterValue) {
        val output = encoder.beginStructure(descriptor)
        MultiSelectSearchFilterValue.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
