/*
 * Reads and writes GeneratedTab as four elements: title, kind, iconUrl and a nullable id.
 * deserialize collects the values in locals plus a four-bit mask of seen elements, and passes both
 * to the class's constructor. serialize hands element output to the class's `write$Self` inside
 * beginStructure and endStructure. The kind element goes through a fresh TabKindSerializer
 * instance at each use. Indexes 0 to 3 must name the same elements in the descriptor,
 * childSerializers and both decode branches.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GeneratedTabSerializer : GeneratedSerializer<GeneratedTab> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "client.GeneratedTab", this, 4
    ).apply {
        addElement("title", true)
        addElement("kind", false)
        addElement("iconUrl", true)
        addElement("id", true)
    }

    override fun deserialize(decoder: Decoder): GeneratedTab {
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the elements read so far, handed to the serialization constructor
        var seenToken: Int = 0b0
        var local0: String? = null
        var local1: MainScreen? = null
        var local2: String? = null
        var local3: String? = null
        // With sequential decoding every element is read once in order and Int.MAX_VALUE marks
        // them all as seen; the id may still decode as null.
        if (input.decodeSequentially()) {
            local0 = input.decodeStringElement(descriptor, 0)
            local1 = input.decodeSerializableElement(descriptor, 1, TabKindSerializer())
            local2 = input.decodeStringElement(descriptor, 2)
            local3 = input.decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable)
            seenToken = Int.MAX_VALUE
        } else {
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        // Repeated title or iconUrl strings overwrite earlier values without
                        // calling update.
                        local0 = input.decodeStringElement(descriptor, 0)
                        seenToken = seenToken or 0b1
                    }
                    1 -> {
                        local1 = if ((seenToken and 0b10) == 0) {
                            input.decodeSerializableElement(descriptor, 1, TabKindSerializer())
                        } else {
                            // local1 is non-null here, since bit 0b10 is set only after kind has
                            // been decoded.
                            input.updateSerializableElement(descriptor, 1, TabKindSerializer(), local1!!)
                        }
                        seenToken = seenToken or 0b10
                    }
                    2 -> {
                        local2 = input.decodeStringElement(descriptor, 2)
                        seenToken = seenToken or 0b100
                    }
                    3 -> {
                        // A repeated id passes its previous nullable value to update.
                        local3 = if ((seenToken and 0b1000) == 0) {
                            input.decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable)
                        } else {
                            input.updateNullableSerializableElement(descriptor, 3, String.serializer().nullable, local3)
                        }
                        seenToken = seenToken or 0b1000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Example: input with title, kind and id but no iconUrl gives mask 0b1011 = 11, with
        // local2 null and bit 0b100 clear.
        return GeneratedTab(seenToken, local0, local1, local2, local3, null)
    }

    override fun serialize(encoder: Encoder, value: GeneratedTab) {
        val output = encoder.beginStructure(descriptor)
        GeneratedTab.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Element serializers in index order; only the one for id is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        TabKindSerializer(),
        String.serializer(),
        String.serializer().nullable
    )
}
