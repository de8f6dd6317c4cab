/*
 * A serializable interval filter: an id with required min and max Long bounds. The serializer's
 * constructor checks id, then min, then max, and throws MissingFieldException for the first one
 * whose seen1 bit is clear. For example, seen1 = 5 has id and max but no min, so it throws for
 * "min".
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedSelectedIntervalFilter(
    val id: String,
    val min: Long,
    val max: Long,
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        id: String?,
        min: Long,
        max: Long,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen1 and 2) == 0) throw MissingFieldException("min") else min,
        if ((seen1 and 4) == 0) throw MissingFieldException("max") else max
    )

    companion object {
        @JvmStatic
        fun write(self: GeneratedSelectedIntervalFilter, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // All three fields are written every time because none of them has a default.
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeLongElement(serialDesc, 1, self.min)
            output.encodeLongElement(serialDesc, 2, self.max)
        }
    }
}
