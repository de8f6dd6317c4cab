/*
 * Reads and writes a search answer's sort settings: initialId, a string, and items, a list of sort
 * entries. deserialize takes one of two paths. When the decoder says it reads elements in order,
 * it reads both in turn; otherwise it loops over the indices the decoder returns. Either way the
 * values and a bit mask of what was read go to GeneratedSearchSortSettings' constructor, and
 * serialize leaves the writing to GeneratedSearchSortSettings.write. The public
 * SearchSortSettingsSerializer wraps the object serializer so that null is accepted too.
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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The sort settings of a search answer, which may be absent or null (as GeneratedSearchSettings reads
 * and writes them).
 */
val SearchSortSettingsSerializer: KSerializer<GeneratedSearchSortSettings?> = GeneratedSearchSortSettingsSerializer.nullable

/** Serializer of GeneratedSearchSortSettings: initialId (required, bit 1), items (optional, bit 2). */
object GeneratedSearchSortSettingsSerializer : GeneratedSerializer<GeneratedSearchSortSettings> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedSearchSortSettings", this, 2).apply {
        addElement("initialId", false)
        addElement("items", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, ArrayListSerializer(GeneratedSearchSortSerializer))

    override fun deserialize(decoder: Decoder): GeneratedSearchSortSettings {
        val input = decoder.beginStructure(descriptor)
        // One list serializer is built per call and serves both the first read of items and any
        // later update of it.
        val itemsSerializer = ArrayListSerializer(GeneratedSearchSortSerializer)
        var seen = 0
        var initialId: String? = null
        var items: List<GeneratedSearchSort>? = null
        if (input.decodeSequentially()) {
            initialId = input.decodeStringElement(descriptor, 0)
            items = input.decodeSerializableElement(descriptor, 1, itemsSerializer)
            // Int.MAX_VALUE has every low bit set, so the constructor sees both elements as
            // present.
            seen = Int.MAX_VALUE
        } else {
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        initialId = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        // On a repeated items key, the list already read goes to
                        // updateSerializableElement instead of being replaced by a fresh decode.
                        items = if ((seen and 2) != 0) input.updateSerializableElement(descriptor, 1, itemsSerializer, items!!)
                        else input.decodeSerializableElement(descriptor, 1, itemsSerializer)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Input with only initialId ends here with seen = 1 and items null.
        return GeneratedSearchSortSettings(seen, initialId, items, null)
    }

    override fun serialize(encoder: Encoder, value: GeneratedSearchSortSettings) {
        val output = encoder.beginStructure(descriptor)
        GeneratedSearchSortSettings.write(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
