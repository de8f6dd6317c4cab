/*
 * Holds a list of dates and a list of time intervals, both defaulting to empty, and connects them
 * to kotlinx.serialization. On decode, the bit-mask constructor rebuilds an instance and restores
 * any absent list as empty. On encode, write emits only the lists that differ from their defaults,
 * unless the encoder asks for defaults. Each date goes through DateTimeTzSerializer.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import com.soywiz.klock.DateTimeTz
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedExceptionDayWorkTime(
    val dates: List<@Serializable(with = DateTimeTzSerializer::class) DateTimeTz> = emptyList(),
    val intervals: List<GeneratedTimeInterval> = emptyList()
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        dates: List<DateTimeTz>?,
        intervals: List<GeneratedTimeInterval>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) dates!! else emptyList(),
        if ((seen1 and 2) != 0) intervals!! else emptyList()
    )

    override fun toString(): String = "GeneratedExceptionDayWorkTime(dates=$dates, intervals=$intervals)"

    companion object {
        @JvmStatic
        fun write(self: GeneratedExceptionDayWorkTime, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A list is skipped when it is empty and the encoder does not request defaults. On
            // decode its bit then stays clear, so the constructor restores emptyList and the round
            // trip yields an equal value. Element indices 0 and 1 match bits 1 and 2 in the
            // constructor.
            if (self.dates.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeSerializableElement(serialDesc, 0, kotlinx.serialization.internal.ArrayListSerializer(DateTimeTzSerializer), self.dates)
            if (self.intervals.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeSerializableElement(serialDesc, 1, kotlinx.serialization.internal.ArrayListSerializer(GeneratedTimeIntervalSerializer), self.intervals)
        }
    }
}
