/*
 * Holds receiver-contact text, a checked description and a list of contact fields, each defaulting
 * to empty, for kotlinx.serialization. The bit-mask constructor fills any absent element with its
 * default. `write$Self` writes an element only when it differs from its default or when the
 * encoder asks for defaults, so output with omitted elements decodes back to an equal value.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

@Serializable
public data class OrderCreationReceiverContacts(val text: String = "",
        val checkedDescription: String = "",
        val fields: List<GeneratedOrderContactsField> = emptyList()) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        text: String?,
        checkedDescription: String?,
        fields: List<GeneratedOrderContactsField>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) text!! else "",
        if ((seen1 and 2) != 0) checkedDescription!! else "",
        if ((seen1 and 4) != 0) fields!! else emptyList()
    )

    /**
     * The text uses the name GeneratedOrderCreationReceiverContacts rather than the class name, so
     * printed values carry that prefix.
     */
    override fun toString(): String =
        "GeneratedOrderCreationReceiverContacts(text=$text, checkedDescription=$checkedDescription, fields=$fields)"

    companion object {
        @JvmStatic
        fun `write$Self`(self: OrderCreationReceiverContacts, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if ((self.text != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.text)
            if ((self.checkedDescription != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.checkedDescription)
            // fields is element 2, matching bit 4 in the constructor, and is encoded with
            // ListSerializer over OrderContactsFieldSerializer.
            if (self.fields.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeSerializableElement(serialDesc, 2, ListSerializer(OrderContactsFieldSerializer), self.fields)
        }
    }
}
