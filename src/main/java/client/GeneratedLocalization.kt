package client

import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so JSON missing them still decodes.
 */
@Serializable
data class GeneratedLocalization(
    val locales: List<LocalLocalization> = emptyList(),
    val defaultLocaleKey: String = ""
)
