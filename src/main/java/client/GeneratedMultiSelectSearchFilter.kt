/*
 * Models a multi-select search filter: a title, the ids of the initially chosen values and the
 * values themselves, each defaulting to empty. The secondary constructor rebuilds an instance from
 * decoded fields. It takes the default wherever the matching bit of seen1 is clear, and it throws
 * when a bit is set but the value is null. writeSelf writes the filter back and leaves out fields
 * still at their defaults unless the encoder asks for them.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

@Serializable
public data class GeneratedMultiSelectSearchFilter(
  public open val title: String = "",
  public open val initialValueIds: List<String> = emptyList(),
  public open val `values`: List<MultiSelectSearchFilterValue> = emptyList()
) {
  // Used by the serializer: bit n of seen1 is set when element n was decoded.
  public constructor(
    seen1: Int,
    title: String?,
    initialValueIds: List<String>?,
    values: List<MultiSelectSearchFilterValue>?,
    serializationConstructorMarker: kotlinx.serialization.SerializationConstructorMarker?
  ) : this(
    if ((seen1 and 1) != 0) title!! else "",
    if ((seen1 and 2) != 0) initialValueIds!! else emptyList(),
    if ((seen1 and 4) != 0) values!! else emptyList()
  )

  public companion object {
    /** The writer under the name its serializer calls. */
    @JvmStatic
    public fun write(self: GeneratedMultiSelectSearchFilter, output: CompositeEncoder, serialDesc: SerialDescriptor): Unit =
      writeSelf(self, output, serialDesc)

    // Indices 0, 1 and 2 match the bits 1, 2 and 4 read by the secondary constructor.
    @JvmStatic
    public fun writeSelf(
      self: GeneratedMultiSelectSearchFilter,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor,
    ) {
      // Each check compares with the default, so a title of "" or an empty list is written only
      // when shouldEncodeElementDefault returns true.
      if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 0)) {
        output.encodeStringElement(serialDesc, 0, self.title)
      }

      if (self.initialValueIds != emptyList<String>() || output.shouldEncodeElementDefault(serialDesc, 1)) {
        output.encodeSerializableElement(serialDesc, 1, ArrayListSerializer(StringSerializer), self.initialValueIds)
      }

      if (self.`values` != emptyList<MultiSelectSearchFilterValue>() || output.shouldEncodeElementDefault(serialDesc, 2)) {
        output.encodeSerializableElement(serialDesc, 2, ArrayListSerializer(MultiSelectSearchFilterValueSerializer), self.`values`)
      }
    }
  }
}
