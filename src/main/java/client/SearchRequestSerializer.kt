/*
 * Reads and writes SearchParams as a structure of four optional, nullable elements: tagId, q,
 * selectedFilters and sortId. The strings use StringSerializer and the filters use
 * SelectedSearchFiltersSerializer2, each in nullable form. Deserialize collects the values plus a
 * bitmask with bit n set for element n, then hands both to the SearchParams constructor that
 * accepts the mask. Serialize writes all four elements in descriptor order, nulls included.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// Serializer for SearchParams [client.GeneratedSearchRequest]
object SearchRequestSerializer : GeneratedSerializer<SearchParams> {

    /**
     * The order of the addElement calls fixes indices 0 through 3. The when branches, the bit
     * values 1, 2, 4 and 8, and childSerializers must all follow that order, and reordering one
     * without the others assigns values to the wrong fields.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedSearchRequest", this, 4).apply {
        addElement("tagId", true)
        addElement("q", true)
        addElement("selectedFilters", true)
        addElement("sortId", true)
    }

    override fun deserialize(decoder: Decoder): SearchParams {
        val input = decoder.beginStructure(descriptor)
        var fl : Int = 0
        var s0 : String? = null
        var s1 : String? = null
        var s2 : SelectedSearchFilters2? = null
        var s3 : String? = null
        // In sequential mode the format delivers every element in order, so each is decoded
        // directly and fl = Int.MAX_VALUE marks all four as seen.
        if (input.decodeSequentially()) {
            s0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable)
            s1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable)
            s2 = input.decodeNullableSerializableElement(descriptor, 2, SelectedSearchFiltersSerializer2.nullable)
            s3 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.nullable)
            fl = Int.MAX_VALUE
        } else {
            loop@ while (true) {
                // Otherwise elements are read one at a time until -1. A repeated key goes through
                // updateNullableSerializableElement with the earlier value, and an unexpected
                // index throws UnknownFieldException.
                val dex = input.decodeElementIndex(descriptor)
                when (dex) {
                    -1 -> break@loop
                    0 -> {
                        s0 = if (fl and 1 != 0) input.updateNullableSerializableElement(descriptor, dex, StringSerializer.nullable, s0)
                             else input.decodeNullableSerializableElement(descriptor, dex, StringSerializer.nullable)
                        fl = fl or 1
                    }
                    1 -> {
                        s1 = if (fl and 2 != 0) input.updateNullableSerializableElement(descriptor, dex, StringSerializer.nullable, s1)
                             else input.decodeNullableSerializableElement(descriptor, dex, StringSerializer.nullable)
                        fl = fl or 2
                    }
                    2 -> {
                        s2 = if (fl and 4 != 0) input.updateNullableSerializableElement(descriptor, dex, SelectedSearchFiltersSerializer2.nullable, s2)
                             else input.decodeNullableSerializableElement(descriptor, dex, SelectedSearchFiltersSerializer2.nullable)
                        fl = fl or 4
                    }
                    3 -> {
                        s3 = if (fl and 8 != 0) input.updateNullableSerializableElement(descriptor, dex, StringSerializer.nullable, s3)
                             else input.decodeNullableSerializableElement(descriptor, dex, StringSerializer.nullable)
                        fl = fl or 8
                    }
                    else -> throw UnknownFieldException(dex)
                }
            }
        }
        input.endStructure(descriptor)
        // Example: input with only q and sortId gives fl = 2 or 8 = 10, with s0 and s2 still null.
        return SearchParams(fl, s0, s1, s2, s3, null)
    }

    override fun serialize(encoder: Encoder, value: SearchParams) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.tagId)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.q)
        output.encodeNullableSerializableElement(descriptor, 2, SelectedSearchFiltersSerializer2, value.selectedFilters)
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.sortId)
        output.endStructure(descriptor)
    }

    /**
     * Each child serializer is the nullable form used when decoding the matching element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer.nullable, StringSerializer.nullable, SelectedSearchFiltersSerializer2.nullable, StringSerializer.nullable)

}
