/*
 * Serializes SelectedSearchFilters2 as three optional lists that may be null: interval,
 * multiSelect and toggle filters. serialize wraps SelectedSearchFilters2.write in beginStructure
 * and endStructure. deserialize reads each list through a nullable ArrayListSerializer, records a
 * presence bit for each element, and passes the lists and the mask to the constructor that takes
 * the mask. The descriptor, both decode branches and childSerializers all use the index order 0
 * interval, 1 multiSelect, 2 toggle, so changing one without the others sends elements to the
 * wrong field.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.makeNullable

object SelectedSearchFiltersSerializer2 : GeneratedSerializer<SelectedSearchFilters2> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name client.GeneratedSelectedSearchFilters differs from the class name, and
        // any format that records type names will show that string.
        val builder = PluginGeneratedSerialDescriptor("client.GeneratedSelectedSearchFilters", this, 3)
        builder.addElement("interval", true)
        builder.addElement("multiSelect", true)
        builder.addElement("toggle", true)
        descriptor = builder
    }

    override fun patch(decoder: Decoder, old: SelectedSearchFilters2): SelectedSearchFilters2 {
        super.patch(decoder, old)
        throw NullPointerException()
    }

    override fun serialize(encoder: Encoder, value: SelectedSearchFilters2) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        SelectedSearchFilters2.write(value, output, desc)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): SelectedSearchFilters2 {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // In the element-by-element branch each list starts as null. It stays null if its index
        // never appears or the input carries an explicit null.
        if (!input.decodeSequentially()) { 
            var interval: List<GeneratedSelectedIntervalFilter>? = null
            var multiSelect: List<SelectedMultiSelectFilter>? = null
            var toggle: List<SelectedToggleFilter>? = null
            var bits0 = 0
            mainLoop@while (true) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> break@mainLoop
                    0 -> {
                        val tmp0 = ArrayListSerializer(GeneratedSelectedIntervalFilterSerializer)
                        // Because the element is nullable, the update and decode calls accept and
                        // return null. When interval appears a second time, its earlier value,
                        // which may be null, is passed to updateNullableSerializableElement.
                        interval = if (bits0 and 1 != 0) {
                            input.updateNullableSerializableElement(desc, 0, tmp0.nullable, interval)
                        } else {
                            input.decodeNullableSerializableElement(desc, 0, tmp0.nullable)
                        }
                        bits0 = bits0 or 1
                    }
                    1 -> {
                        val tmp1 = ArrayListSerializer(SelectedMultiSelectFilterSerializer)
                        multiSelect = if (bits0 and 2 != 0) {
                            input.updateNullableSerializableElement(desc, 1, tmp1.nullable, multiSelect)
                        } else {
                            input.decodeNullableSerializableElement(desc, 1, tmp1.nullable)
                        }
                        bits0 = bits0 or 2
                    }
                    2 -> {
                        val tmp2 = ArrayListSerializer(SelectedToggleFilterSerializer)
                        toggle = if (bits0 and 4 != 0) {
                            input.updateNullableSerializableElement(desc, 2, tmp2.nullable, toggle)
                        } else {
                            input.decodeNullableSerializableElement(desc, 2, tmp2.nullable)
                        }
                        // Bits 1, 2 and 4 mark interval, multiSelect and toggle. For example, if
                        // only interval and toggle are present, bits0 is 5.
                        bits0 = bits0 or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(desc)
            return SelectedSearchFilters2(
                    bits0,
                    interval,
                    multiSelect,
                    toggle,
                    null
            )
        }
        else {
        // Sequential mode reads all three elements in order. The casts only narrow each nullable
        // result to its list type.
        val interval = input.decodeNullableSerializableElement(desc, 0, ArrayListSerializer(GeneratedSelectedIntervalFilterSerializer).nullable) as List<GeneratedSelectedIntervalFilter>?
        val multiSelect = input.decodeNullableSerializableElement(desc, 1, ArrayListSerializer(SelectedMultiSelectFilterSerializer).nullable) as List<SelectedMultiSelectFilter>?
        val toggle = input.decodeNullableSerializableElement(desc, 2, ArrayListSerializer(SelectedToggleFilterSerializer).nullable) as List<SelectedToggleFilter>?
        input.endStructure(desc)
        // Int.MAX_VALUE sets bits 1, 2 and 4, so all three lists count as present even where a
        // value is null.
        return SelectedSearchFilters2(
                Int.MAX_VALUE,
                interval,
                multiSelect,
                toggle,
                null
        )
        }
    }

    /**
     * There is one makeNullable-wrapped entry per element, in descriptor order 0 to 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        makeNullable(ArrayListSerializer(GeneratedSelectedIntervalFilterSerializer)),
        makeNullable(ArrayListSerializer(SelectedMultiSelectFilterSerializer)),
        makeNullable(ArrayListSerializer(SelectedToggleFilterSerializer))
    )
}
