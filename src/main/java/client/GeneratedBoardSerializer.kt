/*
 * Converts GeneratedBoard with kotlinx.serialization across three optional elements: id, search
 * and contentParts. Writing is handed to GeneratedBoard.write, which decides which elements
 * appear. When the decoder allows sequential decoding, reading takes all three elements in order.
 * Otherwise it loops over element indices and records each element it sees in a bitmask. That mask
 * goes to the GeneratedBoard constructor together with the decoded values.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException

public object GeneratedBoardSerializer : kotlinx.serialization.internal.GeneratedSerializer<GeneratedBoard> {
    /**
     * The second argument of each addElement call marks the element optional, so input may omit
     * any of the three.
     */
    public override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedBoard", this, 3)
            .apply {
        addElement("id", true)
        addElement("search", true)
        addElement("contentParts", true)
    }

    public override fun patch(decoder: Decoder, old: GeneratedBoard): GeneratedBoard =
            super.patch(decoder, old)

    public override fun serialize(encoder: Encoder, `value`: GeneratedBoard) {
        val feature = encoder.beginStructure(descriptor)
        GeneratedBoard.write(value, feature, descriptor)
        feature.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): GeneratedBoard {
        val feature = decoder.beginStructure(descriptor)
        // Bit 0 stands for id, bit 1 for search and bit 2 for contentParts. For example, input
        // holding only id and contentParts ends with bitMask0 = 0x5.
        var bitMask0 = 0
        var local0: String? = null
        var local1: BoardSearchPlaceholder? = null
        var local2: List<GeneratedContentPart>? = null
        // Sequential mode reads every element by position with no index lookup, so all of them
        // count as present and the mask is set to 0x7FFFFFFF.
        if (feature.decodeSequentially()) {
            local0 = feature.decodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer.nullable) as String?
            local1 = feature.decodeNullableSerializableElement(descriptor, 1, BoardSearchSerializer.nullable) as BoardSearchPlaceholder?
            local2 = feature.decodeSerializableElement(descriptor, 2,
                    kotlinx.serialization.internal.ArrayListSerializer(GeneratedContentPartSerializer)) as List<GeneratedContentPart>?
            bitMask0 = 0x7FFFFFFF
        } else {
            // decodeElementIndex returns -1 at the end of the structure, which ends the loop.
            loop@ while (true) {
                when (val index = feature.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        // If an index shows up again, its bit is already set, so the earlier value
                        // is passed to the update call rather than decoded from scratch.
                        local0 = (if ((bitMask0 and 0x1) != 0) feature.updateNullableSerializableElement(descriptor, 0,
                                kotlinx.serialization.internal.StringSerializer.nullable, local0) else feature.decodeNullableSerializableElement(descriptor, 0,
                                kotlinx.serialization.internal.StringSerializer.nullable)) as String?
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        local1 = (if ((bitMask0 and 0x2) != 0) feature.updateNullableSerializableElement(descriptor, 1,
                                BoardSearchSerializer.nullable, local1) else feature.decodeNullableSerializableElement(descriptor, 1, BoardSearchSerializer.nullable)) as BoardSearchPlaceholder?
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        // local2!! is reached only once bit 2 is set, and that happens only after
                        // a list has been decoded into local2.
                        local2 = (if ((bitMask0 and 0x4) != 0) feature.updateSerializableElement(descriptor, 2,
                                kotlinx.serialization.internal.ArrayListSerializer(GeneratedContentPartSerializer), local2!!) else feature.decodeSerializableElement(descriptor, 2,
                                kotlinx.serialization.internal.ArrayListSerializer(GeneratedContentPartSerializer))) as List<GeneratedContentPart>?
                        bitMask0 = bitMask0 or 0x4
                    }
                    else -> {
                        // Any index outside 0..2 is rejected with UnknownFieldException.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        feature.endStructure(descriptor)
        return GeneratedBoard(bitMask0, local0, local1, local2, null)
    }

    /**
     * The order matches the descriptor. id and search are nullable, and contentParts is a non-null
     * list of parts.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(kotlinx.serialization.internal.makeNullable(kotlinx.serialization.internal.StringSerializer),
            kotlinx.serialization.internal.makeNullable(BoardSearchSerializer),
            kotlinx.serialization.internal.ArrayListSerializer(GeneratedContentPartSerializer))
}
