/*
 * Decodes and encodes GeneratedBannersPart for kotlinx.serialization. deserialize reads the
 * elements in whatever order the input gives them and keeps a bit mask of which were seen. It then
 * passes the values and the mask to the GeneratedBannersPart constructor. serialize hands the
 * writing to GeneratedBannersPart.writeSelf.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BannersPartSerializer : GeneratedSerializer<GeneratedBannersPart> {
    /**
     * Element indexes 0 to 2 must match the branches of deserialize and the order of
     * childSerializers; only items is marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedBannersPart", this, 3).apply {
            addElement("columnsCount", false)
            addElement("heightRatio", false)
            addElement("items", true)
        }

    override fun deserialize(decoder: Decoder): GeneratedBannersPart {
        val input = decoder.beginStructure(descriptor)
        // Bits 1, 2 and 4 mark columnsCount, heightRatio and items; the constructor gets this mask.
        var seen = 0
        // These zeros are only placeholders; the seen mask tells the constructor which values were
        // actually read.
        var columnsCount = 0L
        var heightRatio = 0.0
        var items: List<GeneratedBanner2>? = null
        val itemsSerializer = ArrayListSerializer(GeneratedBannerSerializer)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.READ_DONE -> break@loop
                0 -> { columnsCount = input.decodeLongElement(descriptor, 0); seen = seen or 1 }
                1 -> { heightRatio = input.decodeDoubleElement(descriptor, 1); seen = seen or 2 }
                2 -> {
                    // When items appears a second time, the new list is decoded into the earlier
                    // one through updateSerializableElement instead of replacing it; bit 4 shows
                    // that items was already set.
                    items = if ((seen and 4) != 0) input.updateSerializableElement(descriptor, 2, itemsSerializer, items!!) else input.decodeSerializableElement(descriptor, 2, itemsSerializer)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return GeneratedBannersPart(seen, columnsCount, heightRatio, items, null)
    }

    override fun serialize(encoder: Encoder, value: GeneratedBannersPart) {
        val output = encoder.beginStructure(descriptor)
        GeneratedBannersPart.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(LongSerializer, DoubleSerializer, ArrayListSerializer(GeneratedBannerSerializer))
}
