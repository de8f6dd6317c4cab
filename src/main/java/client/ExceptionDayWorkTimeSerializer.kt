package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException

/**
 * Serializer for GeneratedExceptionDayWorkTime. Both fields are lists: dates is bit 1 and
 * intervals is bit 2.
 */
object ExceptionDayWorkTimeSerializer : kotlinx.serialization.u0.x<GeneratedExceptionDayWorkTime> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.u0.i1("client.GeneratedExceptionDayWorkTime", this, 2).apply {
        i("dates", true)
        i("intervals", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(kotlinx.serialization.u0.e_2(DateTimeTzSerializer), kotlinx.serialization.u0.e_2(GeneratedTimeIntervalSerializer))

    override fun deserialize(decoder: Decoder): GeneratedExceptionDayWorkTime {
        val _desc = descriptor
        var _bitMask0: Int = 0
        var dates: List<*>? = null
        var intervals: List<TimeInterval>? = null
        val _input = decoder.a(_desc)
        if (_input.m()) {
            dates = _input.g(_desc, 0, kotlinx.serialization.u0.e_2(DateTimeTzSerializer)) as List<*>
            intervals = _input.g(_desc, 1, kotlinx.serialization.u0.e_2(GeneratedTimeIntervalSerializer)) as List<TimeInterval>
            // All bits are set here, so both lists count as present for the constructor.
            _bitMask0 = Int.MAX_VALUE
        }
        else {
            loop@ while (true) {
                val _index = _input.i(_desc)
                when (_index) {
                    -1 -> break@loop
                    0 -> {
                        // If dates already appeared, its bit is set, and the repeat goes through
                        // the call that also receives the earlier list. Only the first occurrence
                        // uses the plain read.
                        dates = (if ((_bitMask0 and 1) != 0) _input.D(_desc, 0, kotlinx.serialization.u0.e_2(DateTimeTzSerializer), dates) else _input.g(_desc, 0, kotlinx.serialization.u0.e_2(DateTimeTzSerializer))) as List<*>
                        _bitMask0 = _bitMask0 or 1
                    }
                    1 -> {
                        // Same rule for intervals: bit 2 decides whether the list read so far is
                        // passed along.
                        intervals = (if ((_bitMask0 and 2) != 0) _input.D(_desc, 1, kotlinx.serialization.u0.e_2(GeneratedTimeIntervalSerializer), intervals) else _input.g(_desc, 1, kotlinx.serialization.u0.e_2(GeneratedTimeIntervalSerializer))) as List<TimeInterval>
                        _bitMask0 = _bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(_index)
                }
            }
        }
        _input.c(_desc)
        // A list that never arrived leaves its bit clear and is passed as null.
        return GeneratedExceptionDayWorkTime(_bitMask0, dates, intervals, null)
    }

    override fun serialize(encoder: Encoder, value: GeneratedExceptionDayWorkTime) {
        val _desc = descriptor
        val _output = encoder.a(_desc)
        GeneratedExceptionDayWorkTime.write(value, _output, _desc)
        _output.c(_desc)
    }

}
