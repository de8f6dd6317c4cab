/*
 * Describes a receiving time as an id, a weekly work schedule, and optional custom strings placed
 * before and after the time values. The marker constructor rebuilds it from decoded elements, and
 * write emits them in index order 0 to 3.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.Serializable

/**
 * id and workTime are required, and the string lists default to empty. seen1 = 5 sets the bits for
 * elements 0 and 2 and yields two empty lists, whereas seen1 = 4 throws MissingFieldException for
 * id.
 */
@Serializable
data class ReceivingTime(
    val id: String,
    /**
     * Custom strings that goes before the time values
     */
    val leadingCustomStrings: List<ReceivingTimeCustomString> = listOf(),
    val workTime: WeekWorkTime,
    /**
     * Custom strings that goes after the time values
     */
    val tailingCustomStrings: List<ReceivingTimeCustomString> = listOf(),
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        id: String?,
        leadingCustomStrings: List<ReceivingTimeCustomString>?,
        workTime: WeekWorkTime?,
        tailingCustomStrings: List<ReceivingTimeCustomString>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen1 and 2) != 0) leadingCustomStrings!! else listOf(),
        if ((seen1 and 4) == 0) throw MissingFieldException("workTime") else workTime!!,
        if ((seen1 and 8) != 0) tailingCustomStrings!! else listOf()
    )


    companion object {
        @JvmStatic
        fun write(self: ReceivingTime, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // id and workTime have no defaults, so both are written unconditionally.
            output.encodeStringElement(serialDesc, 0, self.id)
            // Both custom-string lists use the same element serializer and are skipped when empty,
            // unless the encoder is asked to write defaults.
            if (self.leadingCustomStrings.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeSerializableElement(serialDesc, 1, ArrayListSerializer(ReceivingTimeCustomStringSerializer), self.leadingCustomStrings)
            output.encodeSerializableElement(serialDesc, 2, WeekWorkTimeSerializer, self.workTime)
            if (self.tailingCustomStrings.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeSerializableElement(serialDesc, 3, ArrayListSerializer(ReceivingTimeCustomStringSerializer), self.tailingCustomStrings)
        }
    }
}
