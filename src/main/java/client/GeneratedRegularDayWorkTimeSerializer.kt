/*
 * Reads and writes RegularDayWorkTime as two list elements: weekdays at index 0 and
 * GeneratedTimeInterval entries at index 1. deserialize builds both lists plus a presence mask and
 * passes them to RegularDayWorkTime's four-argument constructor. serialize delegates element
 * output to RegularDayWorkTime.write inside a single structure.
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

object GeneratedRegularDayWorkTimeSerializer : GeneratedSerializer<RegularDayWorkTime> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedRegularDayWorkTime", this, 2).apply {
            // Both elements are flagged optional, so the descriptor itself does not require either
            // list.
            addElement("weekdays", true)
            addElement("intervals", true)
        }

    /**
     * WeekdaySerializer is constructed, so every use builds a new instance; GeneratedTimeIntervalSerializer
     * is referenced without construction.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ArrayListSerializer(WeekdaySerializer()),
            ArrayListSerializer(GeneratedTimeIntervalSerializer)
        )

    override fun deserialize(decoder: Decoder): RegularDayWorkTime {
        return decoder.beginStructure(descriptor).let {
            val desc = descriptor
            var readIndex = 0
            var weekdays: List<Weekday>? = null
            var intervals: List<GeneratedTimeInterval>? = null
            if (!it.decodeSequentially()) {
                var reading = true
                while (reading) {
                    when (val index = it.decodeElementIndex(desc)) {
                        -1 -> reading = false
                        0 -> {
                            val serializer = ArrayListSerializer(WeekdaySerializer())
                            // On a repeated weekdays key, the earlier list is handed to
                            // updateSerializableElement instead of being decoded from scratch. Bit
                            // 1 being set is what guarantees weekdays!! is non-null here.
                            weekdays = if ((1 and readIndex) != 0) it.updateSerializableElement(desc, 0, serializer, weekdays!!) else it.decodeSerializableElement(desc, 0, serializer)
                            readIndex = readIndex or 1
                        }
                        1 -> {
                            val serializer = ArrayListSerializer(GeneratedTimeIntervalSerializer)
                            // The same rule applies to intervals, keyed on bit 2. For example, a
                            // second intervals key after one holding two entries passes those two
                            // entries to the update call.
                            intervals = if ((2 and readIndex) != 0) it.updateSerializableElement(desc, 1, serializer, intervals!!) else it.decodeSerializableElement(desc, 1, serializer)
                            readIndex = readIndex or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            } else {
                weekdays = it.decodeSerializableElement(desc, 0, ArrayListSerializer(WeekdaySerializer()))
                intervals = it.decodeSerializableElement(desc, 1, ArrayListSerializer(GeneratedTimeIntervalSerializer))
                // Sequential mode decodes weekdays then intervals directly, and Int.MAX_VALUE sets
                // both mask bits.
                readIndex = Int.MAX_VALUE
            }
            it.endStructure(desc)
            // A missing key leaves its list null and its mask bit clear; the constructor receives
            // both.
            RegularDayWorkTime(readIndex, weekdays, intervals, null)
        }

    }

    override fun serialize(encoder: Encoder, value: RegularDayWorkTime) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        RegularDayWorkTime.write(value, output, desc)
        output.endStructure(desc)
    }

}
