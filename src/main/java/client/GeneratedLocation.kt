/*
 * Serializable latitude/longitude pair with both coordinates required: the serializer constructor
 * rejects a missing one and writeSelf always writes both.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedLocation(
    val lat: Double,
    val lon: Double,
            ) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        lat: Double,
        lon: Double,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("lat") else lat,
        if ((seen1 and 2) == 0) throw MissingFieldException("lon") else lon
    )

    companion object {
        // Writes lat as element 0 and lon as element 1, matching the mask bits; seen1 = 1 in the
        // constructor means lon was absent and throws MissingFieldException("lon").
        @JvmStatic
        fun writeSelf(self: GeneratedLocation, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeDoubleElement(serialDesc, 0, self.lat)
            output.encodeDoubleElement(serialDesc, 1, self.lon)
        }
    }
}
