package client

import kotlinx.serialization.Serializable

/**
 * kind has no default, so decoding fails when it is absent; the other fields fall back to
 * defaults.
 */
@Serializable
data class GeneratedTab(
        val title: String = "",
        @Serializable(with = TabKindSerializer::class)
        val kind: TabKind,
        val iconUrl: String = "",
        val id: String? = null
)
