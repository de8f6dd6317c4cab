/*
 * Holds per-city remains and optional weekly work times. Its mask constructor gives absent fields
 * the same defaults as the primary constructor. Its companion write skips fields that are still at
 * their defaults, unless the encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer

public data class GeneratedRemains(
  val inCities: List<GeneratedRemainsInCity> = emptyList(),
  val workTimes: List<WeekWorkTime>? = null
) {
  // Used by the serializer; fields whose bit in seen1 is clear take their defaults
  public constructor(
    seen1: Int,
    inCities: List<GeneratedRemainsInCity>?,
    workTimes: List<WeekWorkTime>?,
    serializationConstructorMarker: SerializationConstructorMarker?
  ) : this(
    if ((seen1 and 0b1) != 0) inCities!! else emptyList(),
    if ((seen1 and 0b10) != 0) workTimes else null
  )

  companion object {
    @JvmStatic
    public fun write(
      self: GeneratedRemains,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor
    ): Unit {
      // inCities is compared with an empty list by content, so any empty list counts as the
      // default. Example: an empty inCities is skipped unless shouldEncodeElementDefault returns
      // true for index 0.
      if (self.inCities != kotlin.collections.emptyList<GeneratedRemainsInCity>() ||
        output.shouldEncodeElementDefault(serialDesc, 0)) {
        output.encodeSerializableElement(serialDesc, 0, ArrayListSerializer(GeneratedRemainsInCitySerializer), self.inCities)
      }
      // workTimes is written only when it is non-null, or when the encoder asks for defaults at
      // index 1, in which case null is encoded.
      if (self.workTimes != null || output.shouldEncodeElementDefault(serialDesc, 1)) {
        output.encodeNullableSerializableElement(serialDesc, 1, ArrayListSerializer(WeekWorkTimeSerializer), self.workTimes)
      }
    }
  }
}
