package client

import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.d_2
import com.soywiz.klock.e_2
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PrimitiveDescriptor
import kotlinx.serialization.PrimitiveKind

object DateTimeTzSerializer : KSerializer<DateTimeTz> {
  /**
   * The value is encoded as a single string. Both directions go through d_2.b(), so written text
   * must parse back through it.
   */
  override val descriptor = PrimitiveDescriptor("DateTimeTz", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: DateTimeTz) {
    encoder.encodeString(d_2.b().d(value))
  }

  override fun deserialize(decoder: Decoder): DateTimeTz {
    return e_2.a(d_2.b(),decoder.decodeString())
  }
}
