/*
 * Holds a titled group of contact fields with a divider flag and a weight, and carries its own
 * decoding constructor and write routine. Decoding fills the three omitted optional elements with
 * defaults and rejects a missing dividerAfter or weight. write emits elements 0 to 4 in
 * declaration order, skipping optional elements that still hold their defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

/**
 * For the seen1 constructor, seen1 = 24 (bits 8 and 16) gives an empty title, desc and fields.
 * seen1 = 7 throws for dividerAfter first, because arguments are evaluated left to right.
 */
@Serializable
data class GeneratedOrderCreationContacts(
  @SerialName("title") val title: String = "",
  @SerialName("desc") val desc: String = "",
  @SerialName("fields") val fields: List<GeneratedOrderContactsField> = listOf(),
  @SerialName("dividerAfter") val dividerAfter: Boolean,
  @SerialName("weight") val weight: Long,
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        title: String?,
        desc: String?,
        fields: List<GeneratedOrderContactsField>?,
        dividerAfter: Boolean,
        weight: Long,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) title!! else "",
        if ((seen1 and 2) != 0) desc!! else "",
        if ((seen1 and 4) != 0) fields!! else listOf(),
        if ((seen1 and 8) == 0) throw MissingFieldException("dividerAfter") else dividerAfter,
        if ((seen1 and 16) == 0) throw MissingFieldException("weight") else weight
    )

  companion object {
    // Elements still holding their default value are written only when the encoder asks for defaults.
    @JvmStatic
    fun write(self: GeneratedOrderCreationContacts, output: CompositeEncoder, serialDesc: SerialDescriptor) {
      if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.`title`)
      if (self.desc != "" || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.`desc`)
      // Any empty list equals emptyList(), so an empty fields list counts as the default whatever
      // its concrete type.
      if (self.fields != emptyList<GeneratedOrderContactsField>() || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeSerializableElement(serialDesc, 2, ArrayListSerializer(OrderContactsFieldSerializer), self.`fields`)
      // Elements with no default are written unconditionally.
      output.encodeBooleanElement(serialDesc, 3, self.`dividerAfter`)
      output.encodeLongElement(serialDesc, 4, self.`weight`)
    }
  }
}
