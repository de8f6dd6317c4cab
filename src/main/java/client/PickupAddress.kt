/*
 * Holds a required pickup point id. The marker constructor throws MissingFieldException("pointId")
 * when bit 0 of the seen mask is clear. write always encodes pointId at index 0, since there is no
 * default to skip.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker

data class PickupAddress(
    val pointId: String
) {
    // Deserialization constructor: pointId is required
    constructor(seen: Int, pointId: String?, marker: SerializationConstructorMarker?) : this(
        if (seen and 0b1 == 0) throw MissingFieldException("pointId") else pointId!!
    )

    override fun toString(): String = "GeneratedPickupAddress(pointId=$pointId)"

    companion object {
        fun write(self: PickupAddress, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.pointId)
        }
    }
}
