/*
 * Converts GeneratedSelectedIntervalFilter to and from a structure of three fields: a string id
 * and long min and max values. deserialize reads the fields either in the order the decoder
 * reports them or all in declaration order. It records which fields arrived in a bitmask and
 * passes that mask, with the values, to the model's constructor. serialize opens a structure and
 * hands the field writes to the model's write function.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer

object GeneratedSelectedIntervalFilterSerializer : GeneratedSerializer<GeneratedSelectedIntervalFilter> {
    override val descriptor: SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedSelectedIntervalFilter", this, 3).apply {
            // Indices 0 id, 1 min and 2 max must match the when branches and childSerializers.
            // false marks each element as not optional.
            addElement("id", false)
            addElement("min", false)
            addElement("max", false)
        }

    override fun deserialize(decoder: Decoder): GeneratedSelectedIntervalFilter {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var id: String?
        var min: Long
        var max: Long
        var seen: Int
        // When the format cannot promise declaration order, the loop asks for the next index until
        // -1 signals the end.
        if (!input.decodeSequentially()) {
            seen = 0
            id = null
            min = 0L
            max = 0L
            while (true) {
                val index = input.decodeElementIndex(desc)
                if (index == -1) break
                when (index) {
                    0 -> {
                        id = input.decodeStringElement(desc, 0)
                        // Each field sets its own bit. Input with only id and max ends with seen =
                        // 0x1 or 0x4 = 0x5, and min stays 0L.
                        seen = seen or 0x1
                    }
                    1 -> {
                        min = input.decodeLongElement(desc, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        max = input.decodeLongElement(desc, 2)
                        seen = seen or 0x4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            // Sequential decoding reads every field, so all bits are set to mark each one present.
            seen = Int.MAX_VALUE
            id = input.decodeStringElement(desc, 0)
            min = input.decodeLongElement(desc, 1)
            max = input.decodeLongElement(desc, 2)
        }
        input.endStructure(desc)
        return GeneratedSelectedIntervalFilter(seen, id, min, max, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, LongSerializer, LongSerializer)

    override fun serialize(encoder: Encoder, value: GeneratedSelectedIntervalFilter) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        GeneratedSelectedIntervalFilter.write(value, output, desc)
        output.endStructure(desc)
    }
}
