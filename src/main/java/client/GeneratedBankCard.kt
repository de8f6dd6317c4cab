package client

import kotlinx.serialization.Serializable

/**
 * Only id is required when decoding; iconUrl and title default to empty strings.
 */
@Serializable
data class GeneratedBankCard(val id: String,
                             val iconUrl: String = "",
                             val title: String = ""
) {
    companion object
}
