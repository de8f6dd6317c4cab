package client

import kotlinx.serialization.Serializable

/**
 * The defaults let both fields be missing from the decoded JSON.
 */
@Serializable
public data class GeneratedLocalLocalization(
  val localeKey: String = "",
  val items: List<LocalizationItem> = emptyList(),
)
