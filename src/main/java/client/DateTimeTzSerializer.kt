package client

import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.DateFormat
import com.soywiz.klock.parse
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PrimitiveDescriptor
import kotlinx.serialization.PrimitiveKind

object DateTimeTzSerializer : KSerializer<DateTimeTz> {
  /**
   * The value is encoded as a single string. Both directions go through DateFormat.FORMAT1, so written text
   * must parse back through it.
   */
  override val descriptor = PrimitiveDescriptor("DateTimeTz", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: DateTimeTz) {
    encoder.encodeString(DateFormat.FORMAT1.format(value))
  }

  override fun deserialize(decoder: Decoder): DateTimeTz {
    return DateFormat.FORMAT1.parse(decoder.decodeString())
  }
}
