/*
 * Describes a button with a title and a link, both defaulting to empty strings. Decoding replaces
 * any unset element with an empty string, and encoding skips empty strings.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.Serializable

@Serializable
data class UpdateRequiredAlertButton(
    val title: String = "",
    val link: String = "",
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        title: String?,
        link: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) title!! else "",
        if ((seen1 and 2) != 0) link!! else ""
    )


    companion object {
        @JvmStatic
        fun writeSelf(self: UpdateRequiredAlertButton, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A value equal to the empty default is dropped unless the encoder is set to encode
            // defaults, so an empty title with a set link writes only link.
            if ((self.title != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.title)
            if ((self.link != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.link)
        }
    }
}
