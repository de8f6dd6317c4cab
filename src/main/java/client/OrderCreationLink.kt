package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
data class OrderCreationLink(
    val title: String = "",
    val url: String = "",
) {
    override fun toString() = "GeneratedOrderCreationLink(title=$title, url=$url)"

    companion object {
        fun writeSelf(self: OrderCreationLink, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.apply {
                // Empty strings equal the defaults, so each field is skipped unless it is
                // non-empty or the format asks to encode defaults.
                if (self.title != "" || shouldEncodeElementDefault(serialDesc, 0)) encodeStringElement(serialDesc, 0, self.title)
                if (self.url != "" || shouldEncodeElementDefault(serialDesc, 1)) encodeStringElement(serialDesc, 1, self.url)
            }
        }
    }
}
