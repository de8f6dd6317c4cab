/*
 * Holds a search result, with an optional id, required settings and a list of content parts, and
 * lets the serializer rebuild and write it. Decoding needs bit 2 of seen1 for settings and throws
 * MissingFieldException without it. id falls back to null and contentParts to an empty list, so
 * seen1 = 2 gives just the settings.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

/** Generated SearchResult serializable class. */
@Serializable data class GeneratedSearchResult(
  val id: String? = null,

  val settings: GeneratedSearchSettings,

  val contentParts: List<GeneratedContentPart> = kotlin.collections.emptyList()
) {
  // Used by the serializer: bit n of seen1 is set when element n was decoded.
  constructor(
    seen1: Int,
    id: String?,
    settings: GeneratedSearchSettings?,
    contentParts: List<GeneratedContentPart>?,
    serializationConstructorMarker: SerializationConstructorMarker?
  ) : this(
    if ((seen1 and 1) != 0) id else null,
    if ((seen1 and 2) == 0) throw MissingFieldException("settings") else settings!!,
    if ((seen1 and 4) != 0) contentParts!! else kotlin.collections.emptyList()
  )

  companion object {
    @JvmStatic
    fun write(self: GeneratedSearchResult, output: CompositeEncoder, serialDesc: SerialDescriptor) {
      // id goes through the nullable StringSerializer, and only when it is set or defaults are
      // requested.
      if (self.id != null || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.id)
      output.encodeSerializableElement(serialDesc, 1, SearchSettingsSerializer, self.settings)
      // The != test compares list contents, so any empty list counts as the default and is skipped
      // unless defaults are requested.
      if (self.contentParts != kotlin.collections.emptyList<GeneratedContentPart>() || output.shouldEncodeElementDefault(serialDesc, 2))
        output.encodeSerializableElement(serialDesc, 2, ArrayListSerializer(GeneratedContentPartSerializer), self.contentParts)
    }
  }
}
