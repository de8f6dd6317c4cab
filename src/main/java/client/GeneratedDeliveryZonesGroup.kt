/*
 * Models a titled group of delivery zones, with id required and title and zones defaulting to
 * empty. The mask constructor replaces each element whose bit is clear with its default. The two
 * companion writers encode it element by element, skipping each empty optional element unless the
 * encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer

public data class DeliveryZonesGroup(
  override val id: String,
  override val title: String = "",
  public val zones: List<DeliveryZone> = emptyList()
) : Titled {
  // Bit n of seenFields is set when element n was present in the input
  @Suppress("UNCHECKED_CAST")
  public constructor(
    seenFields: Int,
    id: String?,
    title: String?,
    zones: List<DeliveryZone>?,
    marker: SerializationConstructorMarker?
  ) : this(
    if ((seenFields and 1) == 0) throw MissingFieldException("id") else id as String,
    if ((seenFields and 2) != 0) title as String else "",
    if ((seenFields and 4) != 0) zones as List<DeliveryZone> else emptyList()
  )

  public companion object {
        @JvmStatic
        fun writeSelf(self: DeliveryZonesGroup, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            if ((self.title != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.title)
            // writeSelf wraps the zone serializer in ListSerializer while write uses
            // ArrayListSerializer; both encode zones as a list of DeliveryZoneSerializer items.
            if (self.zones.isNotEmpty() || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeSerializableElement(serialDesc, 2, ListSerializer(DeliveryZoneSerializer), self.zones)
        }
    @JvmStatic
    public fun write(
      self: DeliveryZonesGroup,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor
    ) {
      output.encodeStringElement(serialDesc, 0, self.id)
      if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 1)) {
          output.encodeStringElement(serialDesc, 1, self.title)
        }

      // The comparison is by list equality, so any empty list, not only the emptyList instance,
      // counts as the default and is skipped.
      if (self.zones != emptyList<DeliveryZone>() || output.shouldEncodeElementDefault(serialDesc,
          2)) {
         output.encodeSerializableElement(
          serialDesc, 2, ArrayListSerializer(DeliveryZoneSerializer), self.zones)
        }

    }

  }

}
