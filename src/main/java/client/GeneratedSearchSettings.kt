package client

import kotlinx.serialization.Serializable

/**
 * Both settings are optional and decode as null when absent.
 */
@Serializable
public data class GeneratedSearchSettings(
  public val sort: GeneratedSearchSortSettings? = null,
  public val filters: SearchFiltersSettings? = null
)
