/*
 * Holds one list of order previews built from decoded input, where the seen1 mask decides whether
 * the decoded list is used. `write$Self` writes that list back as element 0, and equals, hashCode
 * and toString all depend only on previews.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.builtins.ListSerializer

/**
 * seen1 = 1 with a null list yields an empty list, and seen1 = 0 ignores whatever list is passed.
 */
class GeneratedOrderPreviewsListPart(
    seen1: Int,
    previews: List<OrderPreview>?,
    @Suppress("UNUSED_PARAMETER") serializationConstructorMarker: SerializationConstructorMarker?
) {
    // Elements missing from the input (bit not set in seen1) fall back to their defaults
    val previews: List<OrderPreview> =
        if ((seen1 and 0b1) != 0) previews ?: emptyList() else emptyList()

    companion object {
        @JvmStatic
        fun `write$Self`(self: GeneratedOrderPreviewsListPart, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // An empty list is skipped unless the encoder asks for defaults, so decoding an absent
            // list and encoding it again writes nothing.
            if (self.previews != emptyList<client.OrderPreview>() || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeSerializableElement(
                    serialDesc, 0, ListSerializer(OrderPreviewSerializer),
                    self.previews
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedOrderPreviewsListPart) return false
        if (previews != other.previews) return false

        return true
    }

    override fun hashCode(): Int {
        return previews.hashCode()
    }

    override fun toString(): String {
        return "GeneratedOrderPreviewsListPart(previews=$previews)"
    }
}
