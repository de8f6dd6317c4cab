package client

import kotlinx.serialization.Serializable

/**
 * Only items may be missing from the input; it then decodes as an empty list.
 */
@Serializable
public data class GeneratedBannersPart(
  public val columnsCount: Long,
  public val heightRatio: Double,
  public val items: List<GeneratedBanner2> = emptyList()
)
