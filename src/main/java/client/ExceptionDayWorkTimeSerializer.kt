/*
 * Converts GeneratedExceptionDayWorkTime to and from a structure with two list elements: dates,
 * decoded with DateTimeTzSerializer, and intervals, decoded with GeneratedTimeIntervalSerializer.
 * deserialize either reads both lists in sequence or loops over element indices. It records seen
 * elements in a bitmask, which goes to the class's mask constructor along with the decoded lists.
 * serialize wraps GeneratedExceptionDayWorkTime.write between beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException

object ExceptionDayWorkTimeSerializer : kotlinx.serialization.internal.GeneratedSerializer<GeneratedExceptionDayWorkTime> {
    /**
     * Both elements are optional, so an empty structure decodes with a mask of 0.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedExceptionDayWorkTime", this, 2).apply {
        addElement("dates", true)
        addElement("intervals", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(kotlinx.serialization.internal.ArrayListSerializer(DateTimeTzSerializer), kotlinx.serialization.internal.ArrayListSerializer(GeneratedTimeIntervalSerializer))

    override fun deserialize(decoder: Decoder): GeneratedExceptionDayWorkTime {
        val _desc = descriptor
        var _bitMask0: Int = 0
        var dates: List<com.soywiz.klock.DateTimeTz>? = null
        var intervals: List<GeneratedTimeInterval>? = null
        val _input = decoder.beginStructure(_desc)
        if (_input.decodeSequentially()) {
            // The serializer builds an ArrayList, which is cast to the declared List type.
            dates = _input.decodeSerializableElement(_desc, 0, kotlinx.serialization.internal.ArrayListSerializer(DateTimeTzSerializer)) as List<com.soywiz.klock.DateTimeTz>
            intervals = _input.decodeSerializableElement(_desc, 1, kotlinx.serialization.internal.ArrayListSerializer(GeneratedTimeIntervalSerializer)) as List<GeneratedTimeInterval>
            // All bits are set because sequential decoding reads both elements.
            _bitMask0 = Int.MAX_VALUE
        }
        else {
            loop@ while (true) {
                val _index = _input.decodeElementIndex(_desc)
                when (_index) {
                    -1 -> break@loop
                    0 -> {
                        // If dates was already decoded (bit 1 set), a repeated key goes through
                        // updateSerializableElement with the earlier list instead of starting a
                        // fresh decode. The non-null assertion holds because the bit is set only
                        // after an assignment.
                        dates = (if ((_bitMask0 and 1) != 0) _input.updateSerializableElement(_desc, 0, kotlinx.serialization.internal.ArrayListSerializer(DateTimeTzSerializer), dates!!) else _input.decodeSerializableElement(_desc, 0, kotlinx.serialization.internal.ArrayListSerializer(DateTimeTzSerializer))) as List<com.soywiz.klock.DateTimeTz>
                        _bitMask0 = _bitMask0 or 1
                    }
                    1 -> {
                        // Same rule as for dates, tracked with bit 2.
                        intervals = (if ((_bitMask0 and 2) != 0) _input.updateSerializableElement(_desc, 1, kotlinx.serialization.internal.ArrayListSerializer(GeneratedTimeIntervalSerializer), intervals!!) else _input.decodeSerializableElement(_desc, 1, kotlinx.serialization.internal.ArrayListSerializer(GeneratedTimeIntervalSerializer))) as List<GeneratedTimeInterval>
                        _bitMask0 = _bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(_index)
                }
            }
        }
        _input.endStructure(_desc)
        // The null argument is the serialization constructor marker.
        return GeneratedExceptionDayWorkTime(_bitMask0, dates, intervals, null)
    }

    override fun serialize(encoder: Encoder, value: GeneratedExceptionDayWorkTime) {
        val _desc = descriptor
        val _output = encoder.beginStructure(_desc)
        GeneratedExceptionDayWorkTime.write(value, _output, _desc)
        _output.endStructure(_desc)
    }

}
