/*
 * Serializable cell that pairs a string id with an OrderCreationOptionalField, and both elements
 * are required. The decoding constructor throws MissingFieldException naming whichever element's
 * bit is clear in seen1. writeSelf writes both elements every time, id at index 0 and field at
 * index 1, with no default skipping.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedOrderCreationFieldCell(
    val id: String,
    val field: OrderCreationOptionalField
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        id: String?,
        field: OrderCreationOptionalField?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen1 and 2) == 0) throw MissingFieldException("field") else field!!
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedOrderCreationFieldCell, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeSerializableElement(serialDesc, 1, OrderCreationOptionalFieldSerializer, self.field)
        }
    }
}
