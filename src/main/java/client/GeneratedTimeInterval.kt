/*
 * Defines a serializable time interval whose start and end are DateTimeTz values, each encoded
 * through DateTimeTzSerializer. Decoding goes through the seen1 constructor, which throws
 * MissingFieldException if either bit is clear. Encoding goes through write$Self, and serializer()
 * returns GeneratedTimeIntervalSerializer.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.KSerializer
import com.soywiz.klock.DateTimeTz
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedTimeInterval(
    @Serializable(with = DateTimeTzSerializer::class) val startTime: DateTimeTz,
    @Serializable(with = DateTimeTzSerializer::class) val endTime: DateTimeTz
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        startTime: DateTimeTz?,
        endTime: DateTimeTz?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("startTime") else startTime!!,
        if ((seen1 and 2) == 0) throw MissingFieldException("endTime") else endTime!!
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: GeneratedTimeInterval, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Neither element has a default, so both are always written: the start at index 0 and
            // the end at index 1.
            output.encodeSerializableElement(serialDesc, 0, DateTimeTzSerializer, self.startTime)
            output.encodeSerializableElement(serialDesc, 1, DateTimeTzSerializer, self.endTime)
        }
        fun serializer(): KSerializer<GeneratedTimeInterval> = GeneratedTimeIntervalSerializer
    }
}
