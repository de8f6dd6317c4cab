/*
 * Contact field model of the order form, with the constructor and writeSelf that its serializer
 * uses. The constructor throws MissingFieldException when the 1 (isRequired) or 2 (kind) bit of
 * seen1 is clear, and uses an empty string for a missing placeholder. For example, seen1 of 3
 * gives an empty placeholder, while 5 throws for kind.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * One contact input of an order form block; placeholder is optional.
 */
@Serializable
data class GeneratedOrderContactsField(
    val isRequired: Boolean,
    val kind: ContactKind,
    val placeholder: String = ""
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        isRequired: Boolean,
        kind: ContactKind?,
        placeholder: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("isRequired") else isRequired,
        if ((seen1 and 2) == 0) throw MissingFieldException("kind") else kind!!,
        if ((seen1 and 4) != 0) placeholder!! else ""
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedOrderContactsField, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeBooleanElement(serialDesc, 0, self.isRequired)
            // kind is written through a new OrderContactsFieldKindSerializer on each call.
            output.encodeSerializableElement(serialDesc, 1, OrderContactsFieldKindSerializer(), self.kind)
            // An empty placeholder is left out unless the encoder asks for default values.
            if ((self.placeholder != "") || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeStringElement(serialDesc, 2, self.placeholder)
        }
    }
}
