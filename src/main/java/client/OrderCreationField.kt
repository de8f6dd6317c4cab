/*
 * Holds a placeholder string that has a default when absent. The marker constructor turns the seen
 * mask into that default, and write omits the element when it equals the default unless the format
 * asks for defaults to be encoded.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker

data class OrderCreationField(
    val placeholder: String = ""
) {
    // Deserialization constructor: a field missing from the input keeps its default
    constructor(seen: Int, placeholder: String?, marker: SerializationConstructorMarker?) : this(
        if (seen and 0b1 != 0) placeholder!! else ""
    )

    override fun toString(): String = "GeneratedOrderCreationField(placeholder=$placeholder)"

    companion object {
        fun write(self: OrderCreationField, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (self.placeholder != "" || output.shouldEncodeElementDefault(serialDesc, 0)
            ) output.encodeStringElement(serialDesc, 0, self.placeholder)
        }
    }
}
