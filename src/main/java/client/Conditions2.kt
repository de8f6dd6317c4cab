/*
 * Defines one set of order-creation conditions and how kotlinx.serialization reads and writes it.
 * Decoding goes through the seen1 constructor, which turns a presence bit mask into either the
 * decoded value, a default, or a MissingFieldException. Encoding goes through writeSelf, which
 * writes the elements in index order 0 to 6 and leaves out defaulted ones unless the encoder asks
 * for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only title, desc and receiverContacts have defaults and may be absent; a decoded value missing
 * date, time, dividerAfter or weight fails. Example: seen1 = 124 (bits 4, 8, 16, 32 and 64) leaves
 * title and desc as empty strings and keeps the other five values.
 */
@Serializable
data class OrderCreationConditions(
    @SerialName("title") val title: String = "",
    @SerialName("desc") val desc: String = "",
    @SerialName("date") val date: OrderCreationField,
    @SerialName("time") val time: OrderCreationField,
    @SerialName("receiverContacts") val receiverContacts: OrderCreationReceiverContacts? = null,
    @SerialName("dividerAfter") val dividerAfter: Boolean,
    @SerialName("weight") val weight: Long,
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        title: String?,
        desc: String?,
        date: OrderCreationField?,
        time: OrderCreationField?,
        receiverContacts: OrderCreationReceiverContacts?,
        dividerAfter: Boolean,
        weight: Long,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) title!! else "",
        if ((seen1 and 2) != 0) desc!! else "",
        if ((seen1 and 4) == 0) throw MissingFieldException("date") else date!!,
        if ((seen1 and 8) == 0) throw MissingFieldException("time") else time!!,
        if ((seen1 and 16) != 0) receiverContacts else null,
        if ((seen1 and 32) == 0) throw MissingFieldException("dividerAfter") else dividerAfter,
        if ((seen1 and 64) == 0) throw MissingFieldException("weight") else weight
    )

    override fun toString(): String =
        "GeneratedOrderCreationConditions(title=$title, desc=$desc, date=$date, time=$time, " +
            "receiverContacts=$receiverContacts, dividerAfter=$dividerAfter, weight=$weight)"

    companion object {
        @JvmStatic
        fun writeSelf(self: OrderCreationConditions, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // An empty title counts as its default and is written only when
            // shouldEncodeElementDefault returns true for index 0; desc follows the same rule at
            // index 1.
            if ((self.title != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.title)
            if ((self.desc != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.desc)
            // date and time have no default, so both are always written, using the same
            // OrderCreationFieldSerializer.
            output.encodeSerializableElement(serialDesc, 2, OrderCreationFieldSerializer, self.date)
            output.encodeSerializableElement(serialDesc, 3, OrderCreationFieldSerializer, self.time)
            // A null receiverContacts is the default; when the encoder asks for defaults it is
            // written as an explicit null through the nullable element call.
            if ((self.receiverContacts != null) || output.shouldEncodeElementDefault(serialDesc, 4)) output.encodeNullableSerializableElement(serialDesc, 4, GeneratedOrderCreationReceiverContactsSerializer, self.receiverContacts)
            // dividerAfter and weight are required and always written; their indices 5 and 6
            // correspond to the seen1 bits 32 and 64 checked when decoding.
            output.encodeBooleanElement(serialDesc, 5, self.dividerAfter)
            output.encodeLongElement(serialDesc, 6, self.weight)
        }
    }
}
