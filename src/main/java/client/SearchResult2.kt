package client

import kotlinx.serialization.Serializable

/** Generated SearchResult serializable class. */
@Serializable data class GeneratedSearchResult(
  val id: String? = null,

  val settings: GeneratedSearchSettings,

  val contentParts: List<GeneratedContentPart> = kotlin.collections.emptyList()
) {
  /**
   * Empty body still hosts GeneratedSearchResult.serializer() and any companion extension
   * functions.
   */
  companion object
}
