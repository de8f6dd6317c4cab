/*
 * Holds an order status with an optional title that defaults to empty and a required color, plus a
 * decoding constructor and a write routine. With seen1 = 2 the title becomes empty. With seen1 =
 * 1, construction throws MissingFieldException for color.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedOrderStatus(
  val title: String = "",
  val color: String,
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        title: String?,
        color: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) title!! else "",
        if ((seen1 and 2) == 0) throw MissingFieldException("color") else color!!
    )

  companion object {
    @JvmStatic
    fun write(self: GeneratedOrderStatus, output: CompositeEncoder,
        serialDesc: SerialDescriptor) {
      // An empty title is skipped unless the encoder asks for defaults. color is always written.
      if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.title)
      output.encodeStringElement(serialDesc, 1, self.color)
    }
  }
}
