/*
 * A serializable holder of search filters, with an empty list by default. The seen1 constructor
 * takes the filters only when bit 0 is set, and they must then be non-null because of the !!;
 * otherwise it uses an empty list.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable
public data class SearchFiltersSettings(
  public val filters: List<SearchFilter> = emptyList()
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        filters: List<SearchFilter>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) filters!! else emptyList()
    )

  public override fun toString(): String =
      "GeneratedSearchFiltersSettings(filters=" + filters + ")"

  public companion object {
    @JvmStatic
    public fun write(
      self: SearchFiltersSettings,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor
    ) {
      // An empty filters list is written only when the encoder asks for defaults; a non-empty one
      // is always written.
      if (self.filters != emptyList<SearchFilter>() || output.shouldEncodeElementDefault(serialDesc,
          0)) {
        output.encodeSerializableElement(serialDesc, 0, ArrayListSerializer(SearchFilterSerializer),
            self.filters)
      }
    }
  }
}
