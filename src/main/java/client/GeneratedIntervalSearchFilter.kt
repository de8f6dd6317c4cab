@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker

/**
 * A range filter (price and the like): the bounds min..max, the initially selected initialMin..initialMax,
 * the titles of both ends and the unit shown after the values. Titles and unit may be absent.
 */
data class GeneratedIntervalSearchFilter(
    val minTitle: String = "",
    val maxTitle: String = "",
    val initialMin: Long,
    val initialMax: Long,
    val min: Long,
    val max: Long,
    val measure: String = ""
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        minTitle: String?,
        maxTitle: String?,
        initialMin: Long,
        initialMax: Long,
        min: Long,
        max: Long,
        measure: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) minTitle!! else "",
        if ((seen1 and 2) != 0) maxTitle!! else "",
        if ((seen1 and 4) == 0) throw MissingFieldException("initialMin") else initialMin,
        if ((seen1 and 8) == 0) throw MissingFieldException("initialMax") else initialMax,
        if ((seen1 and 16) == 0) throw MissingFieldException("min") else min,
        if ((seen1 and 32) == 0) throw MissingFieldException("max") else max,
        if ((seen1 and 64) != 0) measure!! else ""
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedIntervalSearchFilter, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (self.minTitle != "" || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.minTitle)
            if (self.maxTitle != "" || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.maxTitle)
            output.encodeLongElement(serialDesc, 2, self.initialMin)
            output.encodeLongElement(serialDesc, 3, self.initialMax)
            output.encodeLongElement(serialDesc, 4, self.min)
            output.encodeLongElement(serialDesc, 5, self.max)
            if (self.measure != "" || output.shouldEncodeElementDefault(serialDesc, 6)) output.encodeStringElement(serialDesc, 6, self.measure)
        }
    }
}
