/*
 * Holds a titled link with title and url, both empty by default, and makes it serializable with
 * kotlinx.serialization. The extra constructor takes the seen1 mask produced by decoding and falls
 * back to the empty default for each element whose bit is clear. The companion's two writers
 * encode the same two elements in the same way. Each element is skipped when it equals its default
 * and the encoder does not ask for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
data class OrderCreationLink(
    val title: String = "",
    val url: String = "",
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        title: String?,
        url: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) title!! else "",
        if ((seen1 and 2) != 0) url!! else ""
    )

    override fun toString() = "GeneratedOrderCreationLink(title=$title, url=$url)"

    companion object {
        @JvmStatic
        fun write(self: OrderCreationLink, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Example: with title "Help", url "" and defaults turned off, only element 0 is
            // encoded.
            if ((self.title != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.title)
            if ((self.url != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.url)
        }
        fun writeSelf(self: OrderCreationLink, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.apply {
                if (self.title != "" || shouldEncodeElementDefault(serialDesc, 0)) encodeStringElement(serialDesc, 0, self.title)
                if (self.url != "" || shouldEncodeElementDefault(serialDesc, 1)) encodeStringElement(serialDesc, 1, self.url)
            }
        }
    }
}
