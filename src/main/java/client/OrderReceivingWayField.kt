/*
 * Holds a receiving way reference with a required wayId and a title that defaults to an empty
 * string, plus the constructor and writer that the kotlinx.serialization serializer uses. A seen1
 * of 1 gives a title of "", and a seen1 without bit 1 throws MissingFieldException for wayId.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable
public data class OrderReceivingWayField(
    public val wayId: String,
    public val title: String = ""
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        wayId: String?,
        title: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("wayId") else wayId!!,
        if ((seen1 and 2) != 0) title!! else ""
    )

    override fun toString(): String =
        "GeneratedOrderReceivingWayField(wayId=$wayId, title=$title)"

    companion object {
        @JvmStatic
        fun writeSelf(self: OrderReceivingWayField, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.wayId)
            // Title is written only when it is non-empty or the encoder asks for defaults, since
            // "" is its default.
            if ((self.title != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.title)
        }
    }
}
