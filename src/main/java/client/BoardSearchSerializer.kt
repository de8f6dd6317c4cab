/*
 * Serializes BoardSearchPlaceholder using a descriptor named client.GeneratedBoardSearch, which
 * holds one optional string element, placeholder. Decoding reads that element into a local,
 * records whether it was seen in a presence mask, and passes both to BoardSearchPlaceholder's
 * serialization constructor. Encoding delegates to BoardSearchPlaceholder.writeSelf between
 * beginStructure and endStructure.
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

object BoardSearchSerializer : GeneratedSerializer<BoardSearchPlaceholder> {
    override val descriptor: SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedBoardSearch", this, 1).apply {
            addElement("placeholder", true)
        }

    override fun deserialize(decoder: Decoder): BoardSearchPlaceholder {
        var placeholder: String? = null
        var flags = 0
        decoder.beginStructure(this.descriptor)
            .also { input ->
                when {
                    // In sequential mode the single element is read directly, and flags becomes
                    // Int.MAX_VALUE, with every bit set, so the constructor treats placeholder as
                    // present.
                    input.decodeSequentially() -> {
                        placeholder = input.decodeStringElement(this.descriptor, 0)
                        flags = Int.MAX_VALUE
                    }
                    else -> {
                        @Suppress("LoopToCallChain")
                        loop@ while (true) {
                            // Otherwise indices arrive one at a time: -1 ends the loop, 0 reads
                            // placeholder and sets bit 1, and any other index throws
                            // UnknownFieldException. If placeholder never arrives, flags stays 0.
                            when (val index = input.decodeElementIndex(this.descriptor)) {
                                // no more elements
                                -1 -> break@loop
                                0 -> {
                                    placeholder = input.decodeStringElement(this.descriptor, 0)
                                    flags = flags or 1
                                }
                                else -> throw UnknownFieldException(index)
                            }
                        }
                    }
                }
            }
            .endStructure(this.descriptor)
        return BoardSearchPlaceholder(flags, placeholder, null)
    }

    override fun serialize(encoder: Encoder, value: BoardSearchPlaceholder) {
        val structure = encoder.beginStructure(this.descriptor)
        BoardSearchPlaceholder.writeSelf(value, structure, this.descriptor)
        structure.endStructure(this.descriptor)
    }

    /**
     * A single child serializer, matching the one descriptor element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
