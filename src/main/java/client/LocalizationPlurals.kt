package client

import kotlinx.serialization.Serializable

/**
 * Only one is non-null. When it is absent it decodes as an empty string; the other fields decode
 * as null.
 */
@Serializable
data class GeneratedLocalizationPlurals(
    val zero: String? = null,
    val one: String = "",
    val two: String? = null,
    val few: String? = null,
    val many: String? = null,
    val other: String? = null
)
