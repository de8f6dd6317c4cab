/*
 * Reads and writes SearchFilter as a structure of a String id and three nullable nested filters:
 * toggle, interval and multiSelect, each with its own serializer. deserialize gathers the four
 * values and a seen bit mask, from bit 1 for id up to bit 8 for multiSelect, and hands them to the
 * SearchFilter constructor. serialize frames SearchFilter.write with beginStructure and
 * endStructure. The descriptor, childSerializers and both decode branches use the same index
 * order, so adding or moving an element means changing all of them together.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.makeNullable

object SearchFilterSerializer: GeneratedSerializer<SearchFilter> {
    /**
     * Only id is marked required. The three filter kinds are optional, so any of them may be
     * missing from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedSearchFilter", this, 4).apply {
        addElement("id",false)
        addElement("toggle",true)
        addElement("interval",true)
        addElement("multiSelect",true)
    }

    /**
     * Child serializers are listed in element index order. The nested ones are wrapped as nullable
     * to match the nullable element decoding below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, makeNullable(ToggleSearchFilterSerializer), makeNullable(IntervalSearchFilterSerializer), makeNullable(MultiSelectSearchFilterSerializer))

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SearchFilter {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var toggle: GeneratedToggleSearchFilter? = null
        var interval: GeneratedIntervalSearchFilter? = null
        var multiSelect: GeneratedMultiSelectSearchFilter? = null
        // Bit i is set once element i has been read
        var seen = 0


        // In sequential mode all four elements are read in index order with no key lookup, and
        // Int.MAX_VALUE marks every field as seen.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor,0)
            toggle = compositeDecoder.decodeNullableSerializableElement(descriptor,1, ToggleSearchFilterSerializer as DeserializationStrategy<GeneratedToggleSearchFilter?>)
            interval = compositeDecoder.decodeNullableSerializableElement(descriptor,2, IntervalSearchFilterSerializer as DeserializationStrategy<GeneratedIntervalSearchFilter?>)
            multiSelect = compositeDecoder.decodeNullableSerializableElement(descriptor,3, MultiSelectSearchFilterSerializer as DeserializationStrategy<GeneratedMultiSelectSearchFilter?>)
            seen = Int.MAX_VALUE
        } else {
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        // id is a plain string, so a repeated id key simply replaces the earlier
                        // value.
                        id = compositeDecoder.decodeStringElement(descriptor,0)
                        seen = seen or 1
                    }
                    1 -> {
                        // A second toggle key passes the earlier value to the update call instead
                        // of decoding fresh. The interval and multiSelect branches follow the same
                        // pattern with bits 4 and 8.
                        toggle = if ((seen and 2) != 0) {
                            compositeDecoder.updateNullableSerializableElement(descriptor,1, ToggleSearchFilterSerializer as DeserializationStrategy<GeneratedToggleSearchFilter?>, toggle)
                        } else {
                            compositeDecoder.decodeNullableSerializableElement(descriptor,1, ToggleSearchFilterSerializer as DeserializationStrategy<GeneratedToggleSearchFilter?>)
                        }
                        seen = seen or 2
                    }
                    2 -> {
                        interval = if ((seen and 4) != 0) {
                            compositeDecoder.updateNullableSerializableElement(descriptor,2, IntervalSearchFilterSerializer as DeserializationStrategy<GeneratedIntervalSearchFilter?>, interval)
                        } else {
                            compositeDecoder.decodeNullableSerializableElement(descriptor,2, IntervalSearchFilterSerializer as DeserializationStrategy<GeneratedIntervalSearchFilter?>)
                        }
                        seen = seen or 4
                    }
                    3 -> {
                        multiSelect = if ((seen and 8) != 0) {
                            compositeDecoder.updateNullableSerializableElement(descriptor,3, MultiSelectSearchFilterSerializer as DeserializationStrategy<GeneratedMultiSelectSearchFilter?>, multiSelect)
                        } else {
                            compositeDecoder.decodeNullableSerializableElement(descriptor,3, MultiSelectSearchFilterSerializer as DeserializationStrategy<GeneratedMultiSelectSearchFilter?>)
                        }
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For input with only the id and interval keys, bits 1 and 4 are set. So seen is 5, and
        // toggle and multiSelect are still null when the constructor gets them.
        return SearchFilter(seen, id, toggle, interval, multiSelect, null)
    }




    /**
     * Encoding delegates to the companion write, which receives this descriptor so its indexes
     * match the ones decoded above.
     */
    override fun serialize(encoder: Encoder, value: SearchFilter) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        SearchFilter.write(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
