/*
 * A serializable day schedule made of a list of weekdays and a list of time intervals, both empty
 * by default. The seen1 constructor keeps a list only when its bit is set, and that list must then
 * be non-null or !! throws; otherwise it uses an empty list. write leaves out an empty list unless
 * the encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable
public data class RegularDayWorkTime(
  public val weekdays: List<Weekday> = emptyList(),
  public val intervals: List<GeneratedTimeInterval> = emptyList()
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        weekdays: List<Weekday>?,
        intervals: List<GeneratedTimeInterval>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) weekdays!! else emptyList(),
        if ((seen1 and 2) != 0) intervals!! else emptyList()
    )

  public override fun toString(): String =
      "GeneratedRegularDayWorkTime(weekdays=" + weekdays + ", intervals=" + intervals + ")"

  public companion object {
    @JvmStatic
    public fun write(
      self: RegularDayWorkTime,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor
    ) {
      // The comparison is by content, so an empty list of any List class counts as the default and
      // is skipped. Weekdays use a new WeekdaySerializer instance, while intervals use the
      // GeneratedTimeIntervalSerializer object.
      if (self.weekdays != emptyList<Weekday>() || output.shouldEncodeElementDefault(serialDesc,
          0)) {
        output.encodeSerializableElement(serialDesc, 0, ArrayListSerializer(WeekdaySerializer()),
            self.weekdays)
      }
      if (self.intervals != emptyList<GeneratedTimeInterval>() || output.shouldEncodeElementDefault(serialDesc,
          1)) {
        output.encodeSerializableElement(serialDesc, 1, ArrayListSerializer(GeneratedTimeIntervalSerializer),
            self.intervals)
      }
    }
  }
}
