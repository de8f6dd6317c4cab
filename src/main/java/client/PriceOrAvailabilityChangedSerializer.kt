/*
 * Reads and writes PriceOrAvailabilityChanged, whose one optional element, shopProducts, is a list
 * handled by an ArrayListSerializer over GeneratedShopProductSerializer. serialize opens a
 * structure and lets PriceOrAvailabilityChanged.writeSelf fill it. deserialize reads the list into
 * a local and records in bit 0 whether it was seen. It then passes the mask and the list, with a
 * null marker, to the constructor.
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

internal object PriceOrAvailabilityChangedSerializer : GeneratedSerializer<PriceOrAvailabilityChanged> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedPriceOrAvailabilityChanged", PriceOrAvailabilityChangedSerializer, 1).apply {
            addElement("shopProducts", true)
        }

    fun patchFrom(decoder: Decoder, old: PriceOrAvailabilityChanged): PriceOrAvailabilityChanged {
        return super.patch(decoder, old)
    }

    /**
     * patch forwards to patchFrom, which calls the interface's default patch rather than this
     * override, so the pair does not recurse.
     */
    override fun patch(decoder: Decoder, old: PriceOrAvailabilityChanged): PriceOrAvailabilityChanged {
        return patchFrom(decoder, old)
    }

    override fun serialize(encoder: Encoder, value: PriceOrAvailabilityChanged) {
        val output = encoder.beginStructure(descriptor)
        PriceOrAvailabilityChanged.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PriceOrAvailabilityChanged {
        var bitField0 = 0
        var local0: List<GeneratedShopProduct>? = null
        val input = decoder.beginStructure(descriptor)
        if (input.decodeSequentially()) {
            local0 = input.decodeSerializableElement(descriptor, 0, ArrayListSerializer(GeneratedShopProductSerializer))
            // Elements come in order, so every field counts as present.
            bitField0 = Int.MAX_VALUE
        } else {
            decode@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    // -1 marks the end of the structure
                    -1 -> break@decode
                    0 -> {
                        // A repeated element updates the list read before.
                        local0 = when {
                            // local0!! cannot fail here, because bit 0 is set only after local0
                            // has been given a decoded list. Example: the first shopProducts key
                            // decodes a fresh list and sets the mask to 1; a second key finds bit
                            // 0 set and merges into that list.
                            bitField0 and 0b1 != 0 -> input.updateSerializableElement(descriptor, 0, ArrayListSerializer(GeneratedShopProductSerializer), local0!!)
                            else -> input.decodeSerializableElement(descriptor, 0, ArrayListSerializer(GeneratedShopProductSerializer))
                        }
                        bitField0 = bitField0 or 0b1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)

        return PriceOrAvailabilityChanged(
            bitField0,
            local0,
            null
        )
    }

    /**
     * The one entry matches element 0 and is the same list serializer that deserialize uses.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ArrayListSerializer(GeneratedShopProductSerializer))
    }
}
