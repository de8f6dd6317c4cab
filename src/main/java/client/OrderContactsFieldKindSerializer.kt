/*
 * Serializes ContactKind as a single string. Decoding accepts exactly name, email and phone, and
 * throws IllegalArgumentException carrying the text for anything else. Encoding writes the value's
 * toString() result.
 */
package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PrimitiveDescriptor
import kotlinx.serialization.PrimitiveKind
import kotlinx.serialization.SerialDescriptor

class OrderContactsFieldKindSerializer: KSerializer<ContactKind> {
  override val descriptor: SerialDescriptor = PrimitiveDescriptor("OrderContactsFieldKind", PrimitiveKind.STRING)
  override fun patch(decoder: Decoder, old: ContactKind): ContactKind = super.patch(decoder, old)
  override fun deserialize(decoder: Decoder): ContactKind {
    val text: String
    text = decoder.decodeString()
    when (text) {
      "name" -> return ContactKind.Name
      "email" -> return ContactKind.Email
      "phone" -> return ContactKind.Phone
      else -> throw IllegalArgumentException("OrderContactsFieldKind can not be $text")
    }
  }

  override fun serialize(encoder: Encoder, value: ContactKind) {
    // Reading this back succeeds only if toString yields one of the three accepted strings.
    encoder.encodeString(value.toString())
  }
}
