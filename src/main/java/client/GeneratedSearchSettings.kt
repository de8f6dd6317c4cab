/*
 * Groups optional sort and filter settings, both defaulting to null, and maps them to two nullable
 * serial elements. The seen1 constructor keeps a decoded value only when its bit is set. writeSelf
 * writes each value that is non-null or that the encoder wants written as a default.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.Serializable

@Serializable
public data class GeneratedSearchSettings(
  public val sort: GeneratedSearchSortSettings? = null,
  public val filters: SearchFiltersSettings? = null
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        sort: GeneratedSearchSortSettings?,
        filters: SearchFiltersSettings?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) sort else null,
        if ((seen1 and 2) != 0) filters else null
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: GeneratedSearchSettings, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Both elements use nullable encoding, so a null that is written because defaults were
            // requested goes out as null.
            if ((self.sort != null) || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeNullableSerializableElement(serialDesc, 0, SearchSortSettingsSerializer, self.sort)
            if ((self.filters != null) || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeNullableSerializableElement(serialDesc, 1, GeneratedSearchFiltersSettingsSerializer, self.filters)
        }
    }
}
