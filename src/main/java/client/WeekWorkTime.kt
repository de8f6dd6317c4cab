/*
 * Serializable weekly work time made of a required id plus lists of regular and exception days
 * that default to empty. The seen1 constructor fills absent lists with emptyList(), and write
 * leaves empty lists out. An empty list therefore survives a round trip by being absent.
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
 * With seen1 = 5, the bits with values 1 and 4 are set, so id and exceptions come from the decoder
 * and regular becomes emptyList(). A clear bit 1 throws MissingFieldException("id").
 */
@Serializable
data class WeekWorkTime(
    val id: String,
    val regular: List<RegularDayWorkTime> = emptyList(),
    val exceptions: List<GeneratedExceptionDayWorkTime> = emptyList()
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        id: String?,
        regular: List<RegularDayWorkTime>?,
        exceptions: List<GeneratedExceptionDayWorkTime>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen1 and 2) != 0) regular!! else emptyList(),
        if ((seen1 and 4) != 0) exceptions!! else emptyList()
    )

    companion object {
        @JvmStatic
        fun write(self: WeekWorkTime, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            // Each list element is written only when the list is non-empty or the encoder requests
            // default values.
            if (self.regular.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeSerializableElement(serialDesc, 1, ArrayListSerializer(GeneratedRegularDayWorkTimeSerializer), self.regular)
            if (self.exceptions.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeSerializableElement(serialDesc, 2, ArrayListSerializer(ExceptionDayWorkTimeSerializer), self.exceptions)
        }
    }
}
