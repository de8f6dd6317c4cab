/*
 * A kotlinx.serialization serializer for LinksPart, which has one optional element, items, a list
 * of GeneratedLink. If the decoder can decode sequentially, deserialize reads the element
 * directly. Otherwise it loops over element indices, and each index it sees sets a bit in
 * bitMask0. That bitmask goes to LinksPart's constructor, which then knows whether items was
 * present. serialize leaves the writing of fields to LinksPart.write, called between
 * beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GeneratedLinksPartSerializer : GeneratedSerializer<LinksPart> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedLinksPart", this, 1).apply {
            // The flag true marks items as optional, so the input may leave it out.
            addElement("items", true)
        }

    override fun deserialize(decoder: Decoder): LinksPart {
        val desc = descriptor
        var bitMask0 = 0
        var items: List<GeneratedLink>? = null

        val input = decoder.beginStructure(desc)
        if (input.decodeSequentially()) {
            items = input.decodeSerializableElement(
                desc,
                0,
                ArrayListSerializer(GeneratedLinkSerializer)
            )
            // every field counts as read
            bitMask0 = 0x7fffffff
        } else {
            while (true) {
                val index = input.decodeElementIndex(desc)
                // -1 is the decoder's signal that this structure has no more elements.
                if (index == -1) break
                when (index) {
                    0 -> {
                        val serializer = ArrayListSerializer(GeneratedLinkSerializer)
                        // If items was already decoded once, the repeated key goes through
                        // updateSerializableElement with the earlier list. The !! depends on bit 0
                        // being set only after items has been assigned.
                        items = if ((bitMask0 and 0x1) != 0) {
                            input.updateSerializableElement(
                                desc,
                                0,
                                serializer,
                                items!!
                            )
                        } else {
                            input.decodeSerializableElement(desc, 0, serializer)
                        }
                        bitMask0 = bitMask0 or 0x1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(desc)
        // bitMask0 is 1 when items was read and 0 when it was left out, and items is then null.
        // After sequential decoding it is 0x7fffffff.
        return LinksPart(bitMask0, items, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor's element indices. Here there is only items, at
        // index 0.
        return arrayOf(ArrayListSerializer(GeneratedLinkSerializer))
    }

    override fun serialize(encoder: Encoder, value: LinksPart) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        LinksPart.write(value, output, desc)
        output.endStructure(desc)
    }
}
