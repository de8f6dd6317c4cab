/*
 * Reads and writes a toggle search filter: an optional string title and a required boolean
 * initialValue. deserialize reads both in order when the decoder allows sequential decoding;
 * otherwise it loops over the indices the decoder returns. The values and a mask of what was read
 * go to GeneratedToggleSearchFilter's constructor. serialize leaves the writing to
 * GeneratedToggleSearchFilter.write.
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

/** Serializer of GeneratedToggleSearchFilter: title (optional, bit 1), initialValue (required, bit 2). */
object ToggleSearchFilterSerializer : GeneratedSerializer<GeneratedToggleSearchFilter> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedToggleSearchFilter", this, 2).apply {
        addElement("title", true)
        addElement("initialValue", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): GeneratedToggleSearchFilter {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var title: String? = null
        var initialValue = false
        if (input.decodeSequentially()) {
            title = input.decodeStringElement(descriptor, 0)
            initialValue = input.decodeBooleanElement(descriptor, 1)
            // Int.MAX_VALUE sets every bit, which marks both elements as present.
            seen = Int.MAX_VALUE
        } else {
            // Input with only initialValue set to true reads just index 1, so seen = 2, title
            // stays null and initialValue is true.
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    // READ_DONE ends the loop. Any index other than 0 or 1 throws
                    // UnknownFieldException.
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        title = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        initialValue = input.decodeBooleanElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        return GeneratedToggleSearchFilter(seen, title, initialValue, null)
    }

    override fun serialize(encoder: Encoder, value: GeneratedToggleSearchFilter) {
        val output = encoder.beginStructure(descriptor)
        GeneratedToggleSearchFilter.write(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
