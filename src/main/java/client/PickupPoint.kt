@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker

/**
 * Point intended for order pickup
 *
 * @property id Point identifier
 * @property receivingTimeId Identifier of receiving time at receiving point
 * @property title Point title
 */
data class PickupPoint(
    val id: String,
    val receivingTimeId: String,
    val title: String = ""
) {
    /**
     * Deserialization constructor; bit i of [seen] is set when element i was read
     */
    constructor(
        seen: Int,
        id: String?,
        receivingTimeId: String?,
        title: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen and 2) == 0) throw MissingFieldException("receivingTimeId") else receivingTimeId!!,
        if ((seen and 4) != 0) title!! else ""
    )

    /**
     * Prints the name GeneratedPickupPoint, not PickupPoint.
     */
    override fun toString(): String {
        return "GeneratedPickupPoint(id=$id, receivingTimeId=$receivingTimeId, title=$title)"
    }

    companion object {
        /**
         * Elements are written in index order. id and receivingTimeId are always written, because
         * the deserialization constructor throws MissingFieldException when their bits are clear.
         */
        fun write(self: PickupPoint, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeStringElement(serialDesc, 1, self.receivingTimeId)
            // The title is only written when it differs from its default or defaults are requested
            if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 2)) {
                output.encodeStringElement(serialDesc, 2, self.title)
            }
        }
    }
}
