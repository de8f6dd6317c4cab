/*
 * Reads and writes BoardSearchSuggestion as a structure with one optional string element, text.
 * Writing hands off to BoardSearchSuggestion.writeSelf between beginStructure and endStructure.
 * Reading collects the string and a bit mask of whether it was seen, then passes both, with a null
 * marker, to the constructor.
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

internal object SearchSuggestionSerializer : GeneratedSerializer<BoardSearchSuggestion> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedBoardSearchSuggestion", SearchSuggestionSerializer, 1).apply {
            addElement("text", true)
        }

    fun patchFrom(decoder: Decoder, old: BoardSearchSuggestion): BoardSearchSuggestion {
        return super.patch(decoder, old)
    }

    /**
     * Forwards to patchFrom, whose super call reaches the interface default, so the two do not
     * recurse.
     */
    override fun patch(decoder: Decoder, old: BoardSearchSuggestion): BoardSearchSuggestion {
        return patchFrom(decoder, old)
    }

    override fun serialize(encoder: Encoder, value: BoardSearchSuggestion) {
        val output = encoder.beginStructure(descriptor)
        BoardSearchSuggestion.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BoardSearchSuggestion {
        var bitField0 = 0
        var local0: String? = null
        val input = decoder.beginStructure(descriptor)
        if (input.decodeSequentially()) {
            local0 = input.decodeStringElement(descriptor, 0)
            // Elements come in order, so every field counts as present.
            bitField0 = Int.MAX_VALUE
        } else {
            // Without sequential decoding the text key may be missing, and then the mask stays 0
            // and local0 stays null. A repeated key overwrites the string read before.
            decode@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    // -1 marks the end of the structure
                    -1 -> break@decode
                    0 -> {
                        local0 = input.decodeStringElement(descriptor, 0)
                        bitField0 = bitField0 or 0b1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs after both paths, so the structure is closed before the object is
        // built.
        input.endStructure(descriptor)

        return BoardSearchSuggestion(
            bitField0,
            local0,
            null
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }
}
