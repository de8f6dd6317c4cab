/*
 * Makes a search placeholder string serializable with kotlinx.serialization, with an empty string
 * as its default. The secondary constructor rebuilds it from decoded data and takes the
 * placeholder only when bit 0 of seen1 is set. The two companion writers encode element 0 the same
 * way, unless it equals the default and the encoder declines defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
data class BoardSearchPlaceholder(
    val placeholder: String = "",
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        placeholder: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) placeholder!! else ""
    )

    override fun toString() = "GeneratedBoardSearch(placeholder=$placeholder)"

    companion object {
        @JvmStatic
        fun writeSelf(self: BoardSearchPlaceholder, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Example: with placeholder "" and defaults turned off, nothing is written, so
            // decoding falls back to the empty default.
            if ((self.placeholder != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.placeholder)
        }
        fun writeSelf2(self: BoardSearchPlaceholder, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.apply {
                if (self.placeholder != "" || shouldEncodeElementDefault(serialDesc, 0)) encodeStringElement(serialDesc, 0, self.placeholder)
            }
        }
    }
}
