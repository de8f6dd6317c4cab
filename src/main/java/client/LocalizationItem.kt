/*
 * Serializable pairing of a string key with its LocalizationPlurals.
 */
package client

import kotlinx.serialization.Serializable

@Serializable
data class LocalizationItem(
    val key: String,
    val plurals: LocalizationPlurals
)
