/*
 * Holds a toggle filter's optional title and required initial value, with a decoding constructor
 * and a write routine. seen1 = 2 gives an empty title. seen1 = 1 throws for initialValue, whatever
 * Boolean was passed.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedToggleSearchFilter(
  val title: String = "",
  val initialValue: Boolean,
) {
  // Used by the serializer: bit n of seen1 is set when element n was decoded.
  constructor(
    seen1: Int,
    title: String?,
    initialValue: Boolean,
    serializationConstructorMarker: kotlinx.serialization.SerializationConstructorMarker?
  ) : this(
    if ((seen1 and 1) != 0) title!! else "",
    if ((seen1 and 2) == 0) throw kotlinx.serialization.MissingFieldException("initialValue") else initialValue
  )

  companion object {
    @JvmStatic
    fun write(self: GeneratedToggleSearchFilter, output: CompositeEncoder,
        serialDesc: SerialDescriptor) {
      // The title is omitted when empty unless defaults are requested, and initialValue follows
      // unconditionally.
      if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.title)
      output.encodeBooleanElement(serialDesc, 1, self.`initialValue`)
    }
  }
}
