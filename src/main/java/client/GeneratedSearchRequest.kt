/*
 * Holds optional search parameters, all null by default. Its mask constructor leaves unread fields
 * null, and its companion returns the serializer and writes the fields. writeSelf emits each of
 * the four indices only when the value is non-null or the encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.KSerializer
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer

public data class SearchParams(
  val tagId: String? = null,
  val q: String? = null,
  val selectedFilters: SelectedSearchFilters2? = null,
  val sortId: String? = null
) {
  // Used by the serializer; fields whose bit in seen1 is clear take their defaults
  public constructor(
    seen1: Int,
    tagId: String?,
    q: String?,
    selectedFilters: SelectedSearchFilters2?,
    sortId: String?,
    serializationConstructorMarker: SerializationConstructorMarker?
  ) : this(
    if ((seen1 and 0b1) != 0) tagId else null,
    if ((seen1 and 0b10) != 0) q else null,
    if ((seen1 and 0b100) != 0) selectedFilters else null,
    if ((seen1 and 0b1000) != 0) sortId else null
  )

  companion object {
    // Returns SearchRequestSerializer as is, without building a new serializer.
    fun serializer(): KSerializer<SearchParams> = SearchRequestSerializer

    @JvmStatic
    public fun writeSelf(
      self: SearchParams,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor
    ): Unit {
      // Example: when tagId is null and shouldEncodeElementDefault returns false for index 0,
      // nothing is written, and the constructor above leaves tagId null when bit 0b1 is clear.
      if (self.tagId != null || output.shouldEncodeElementDefault(serialDesc, 0)) {
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.tagId)
      }
      if (self.q != null || output.shouldEncodeElementDefault(serialDesc, 1)) {
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.q)
      }
      if (self.selectedFilters != null || output.shouldEncodeElementDefault(serialDesc, 2)) {
        // Only index 2 uses SelectedSearchFiltersSerializer2; indices 0, 1 and 3 use
        // StringSerializer.
        output.encodeNullableSerializableElement(serialDesc, 2, SelectedSearchFiltersSerializer2, self.selectedFilters)
      }
      if (self.sortId != null || output.shouldEncodeElementDefault(serialDesc, 3)) {
        output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, self.sortId)
      }
    }
  }
}
