/*
 * Converts a SelectedMultiSelectFilter to and from kotlinx.serialization formats as a required
 * string id and an optional list of string valueIds. deserialize gathers elements in whatever
 * order the decoder yields them and tracks arrivals in seen1. It rejects input that lacks id and
 * substitutes an empty list for missing valueIds. serialize mirrors this by always writing id and
 * leaving out an empty valueIds unless the encoder wants defaults. The descriptor, the indices in
 * both directions and childSerializers all assume id at 0 and valueIds at 1.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SelectedMultiSelectFilterSerializer: GeneratedSerializer<client.SelectedMultiSelectFilter> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.SelectedMultiSelectFilter", this, 2).apply {
        addElement("id", false)
        // true marks valueIds as optional; id is not, which matches the MissingFieldException
        // check after decoding.
        addElement("valueIds", true)
    }

    override fun deserialize(decoder: Decoder): client.SelectedMultiSelectFilter {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        var inputId: String? = null
        var inputValueIds: List<String>? = null
        var seen1: Int = 0
        if(!compositeDecoder.decodeSequentially()) loop@ while(true) {
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                CompositeDecoder.READ_DONE -> {
                    break@loop
                }
                0 -> {
                    // A repeated id simply overwrites the earlier string.
                    if((seen1 and 0x1) != 0) {
                        inputId = compositeDecoder.decodeStringElement(serialDesc, 0)
                    } else {
                        inputId = compositeDecoder.decodeStringElement(serialDesc, 0)
                        seen1 = seen1 or 0x1}
                }
                1 -> {
                    val valueIdsSerializer = ArrayListSerializer(StringSerializer)
                    // A repeated valueIds element hands the list already decoded to
                    // updateSerializableElement, letting the decoder combine the two rather than
                    // discard the first.
                    if((seen1 and 0x2) != 0) {
                        inputValueIds = compositeDecoder.updateSerializableElement(serialDesc, 1, valueIdsSerializer, inputValueIds!!)
                    } else {
                        inputValueIds = compositeDecoder.decodeSerializableElement(serialDesc, 1, valueIdsSerializer)
                        seen1 = seen1 or 0x2
                    }
                }
                else -> throw UnknownFieldException(index)
            }
        } else {
            inputId = compositeDecoder.decodeStringElement(serialDesc, 0)
            inputValueIds = compositeDecoder.decodeSerializableElement(serialDesc, 1, ArrayListSerializer(StringSerializer))
            // With every bit set, both elements count as present after a sequential read.
            seen1 = 0x7fffffff}
        compositeDecoder.endStructure(serialDesc)
        // Runs after endStructure, once the structure is fully consumed; only id can fail here.
        if((seen1 and 0x1) == 0) throw MissingFieldException("id")
        // Optional elements that were not read take their default values.
        return SelectedMultiSelectFilter(
            inputId!!,
            if((seen1 and 0x2) != 0) inputValueIds!! else emptyList()
        )
    }

    override fun serialize(encoder: Encoder, value: SelectedMultiSelectFilter) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        with(value) {
            compositeEncoder.encodeStringElement(serialDesc, 0,id)
            // Example: valueIds = [] is skipped under default settings, and decoding the result
            // gives emptyList() again, so the round trip keeps the value.
            if((valueIds != emptyList<String>()) || compositeEncoder.shouldEncodeElementDefault(serialDesc, 1)) compositeEncoder.encodeSerializableElement(serialDesc, 1, ArrayListSerializer(StringSerializer), valueIds)
        }
        compositeEncoder.endStructure(serialDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer, ArrayListSerializer(StringSerializer))
    }
}
