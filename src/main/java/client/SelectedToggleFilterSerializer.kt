/*
 * Reads and writes a selected toggle filter as two required elements, the string id and the
 * boolean value. deserialize loops over the element indices the decoder returns and keeps the last
 * value seen for each. It passes them with the bit mask to SelectedToggleFilter's constructor.
 * serialize leaves the writing to SelectedToggleFilter.write inside one structure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SelectedToggleFilterSerializer : GeneratedSerializer<SelectedToggleFilter> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedSelectedToggleFilter", this, 2).apply {
            addElement("id", false)
            addElement("value", false)
        }

    override fun deserialize(decoder: Decoder): SelectedToggleFilter {
        val input = decoder.beginStructure(descriptor)
        // Bit 1 marks id and bit 2 marks value; the constructor throws for a clear bit.
        var seen = 0
        var id: String? = null
        // value starts false, so only the mask shows whether it was read. Input with only id gives
        // seen = 1 and value false.
        var value = false
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.READ_DONE -> break@loop
                0 -> { id = input.decodeStringElement(descriptor, 0); seen = seen or 1 }
                1 -> { value = input.decodeBooleanElement(descriptor, 1); seen = seen or 2 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return SelectedToggleFilter(seen, id, value, null)
    }

    override fun serialize(encoder: Encoder, value: SelectedToggleFilter) {
        val output = encoder.beginStructure(descriptor)
        SelectedToggleFilter.write(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Element serializers in descriptor order: a string for index 0 and a boolean for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, BooleanSerializer)
}
