/*
 * Reads and writes SearchFiltersSettings as a structure with one list element, filters, whose
 * items go through SearchFilterSerializer. deserialize gathers the list and a presence mask for
 * SearchFiltersSettings' three-argument constructor. serialize wraps SearchFiltersSettings.write
 * between beginStructure and endStructure, which must stay paired so the format closes the object.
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

object GeneratedSearchFiltersSettingsSerializer : GeneratedSerializer<SearchFiltersSettings> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedSearchFiltersSettings", this, 1).apply {
            // With one optional element, input with no filters key decodes with bit 1 clear rather
            // than failing here.
            addElement("filters", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ArrayListSerializer(SearchFilterSerializer))

    override fun deserialize(decoder: Decoder): SearchFiltersSettings {
        return decoder.beginStructure(descriptor).let {
            val desc = descriptor
            var readIndex = 0
            var filters: List<SearchFilter>? = null
            if (!it.decodeSequentially()) {
                var reading = true
                while (reading) {
                    when (val index = it.decodeElementIndex(desc)) {
                        -1 -> reading = false
                        0 -> {
                            val serializer = ArrayListSerializer(SearchFilterSerializer)
                            // A second filters key goes through updateSerializableElement with the
                            // list already read. Bit 1 being set guarantees filters is non-null
                            // for the !!.
                            filters = if ((1 and readIndex) != 0) it.updateSerializableElement(desc, 0, serializer, filters!!) else it.decodeSerializableElement(desc, 0, serializer)
                            readIndex = readIndex or 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            } else {
                filters = it.decodeSerializableElement(desc, 0, ArrayListSerializer(SearchFilterSerializer))
                // Int.MAX_VALUE has bit 1 set, marking filters as read after the direct sequential
                // decode.
                readIndex = Int.MAX_VALUE
            }
            it.endStructure(desc)
            SearchFiltersSettings(readIndex, filters, null)
        }

    }

    override fun serialize(encoder: Encoder, value: SearchFiltersSettings) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        SearchFiltersSettings.write(value, output, desc)
        output.endStructure(desc)
    }

}
