/*
 * A serializer for SelectedSearchFilters, whose one optional element, source, is decoded with
 * SelectedSearchFiltersSerializer2. In sequential mode deserialize reads source directly.
 * Otherwise it loops over indices, and reading source sets bit 0x1. The mask and the decoded value
 * go to the SelectedSearchFilters constructor. serialize calls write$Self between beginStructure
 * and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SelectedSearchFiltersSerializer : GeneratedSerializer<SelectedSearchFilters> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.SelectedSearchFilters", this, 1).apply {
            // true makes source optional, so an empty object decodes with bitMask0 = 0 and source
            // = null.
            addElement("source", true)
        }

    override fun deserialize(decoder: Decoder): SelectedSearchFilters {
        val desc = descriptor
        var bitMask0 = 0
        var source: SelectedSearchFilters2? = null

        val input = decoder.beginStructure(desc)
        if (input.decodeSequentially()) {
            source = input.decodeSerializableElement(desc, 0, SelectedSearchFiltersSerializer2)
            // every field counts as read
            bitMask0 = 0x7fffffff
        } else {
            while (true) {
                val index = input.decodeElementIndex(desc)
                // -1 means the structure has no more elements.
                if (index == -1) break
                when (index) {
                    0 -> {
                        // A repeated source key is merged into the earlier value through
                        // updateSerializableElement. Bit 0x1 guarantees that source is non-null at
                        // that point.
                        source = if ((bitMask0 and 0x1) != 0) {
                            input.updateSerializableElement(
                                desc,
                                0,
                                SelectedSearchFiltersSerializer2,
                                source!!
                            )
                        } else {
                            input.decodeSerializableElement(desc, 0, SelectedSearchFiltersSerializer2)
                        }
                        bitMask0 = bitMask0 or 0x1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(desc)
        // bitMask0 is 1 when source was read, 0 when it was absent, and 0x7fffffff after
        // sequential decoding.
        return SelectedSearchFilters(bitMask0, source, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The single child serializer matches element index 0.
        return arrayOf(SelectedSearchFiltersSerializer2)
    }

    override fun serialize(encoder: Encoder, value: SelectedSearchFilters) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        SelectedSearchFilters.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }
}
