package client

import kotlinx.serialization.Serializable

/**
 * Both fields default to empty strings, so an empty object decodes.
 */
@Serializable
data class GeneratedUpdateRequiredAlertButton(
    val title: String = "",
    val link: String = "",
) {

}
