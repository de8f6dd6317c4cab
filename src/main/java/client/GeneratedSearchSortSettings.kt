/*
 * Holds a required initial sort id and an optional list of sort items, with a decoding constructor
 * and a write routine. Bit 1 of seen1 must be set or construction throws for initialId. With seen1
 * = 1, items becomes an empty list.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable
data class GeneratedSearchSortSettings(
  val initialId: String,
  val items: List<GeneratedSearchSort> = listOf(),
) {
  // Used by the serializer: bit n of seen1 is set when element n was decoded.
  constructor(
    seen1: Int,
    initialId: String?,
    items: List<GeneratedSearchSort>?,
    serializationConstructorMarker: kotlinx.serialization.SerializationConstructorMarker?
  ) : this(
    if ((seen1 and 1) == 0) throw kotlinx.serialization.MissingFieldException("initialId") else initialId!!,
    if ((seen1 and 2) != 0) items!! else listOf()
  )

  companion object {
    @JvmStatic
    fun write(self: GeneratedSearchSortSettings, output: CompositeEncoder,
        serialDesc: SerialDescriptor) {
      output.encodeStringElement(serialDesc, 0, self.`initialId`)
      // items is written only when non-empty or when the encoder asks for defaults. initialId
      // above is always written first.
      if (self.items != emptyList<GeneratedSearchSort>() ||
          output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeSerializableElement(serialDesc, 1,
          ArrayListSerializer(GeneratedSearchSortSerializer), self.`items`)
    }
  }
}
