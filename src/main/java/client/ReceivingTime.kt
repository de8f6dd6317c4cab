package client

import kotlinx.serialization.Serializable

/**
 * Only id and workTime are required; both custom string lists default empty.
 */
@Serializable
data class GeneratedReceivingTime(
    val id: String,
    /**
     * Custom strings that goes before the time values
     */
    val leadingCustomStrings: List<ReceivingTimeCustomString> = listOf(),
    val workTime: WeekWorkTime,
    /**
     * Custom strings that goes after the time values
     */
    val tailingCustomStrings: List<ReceivingTimeCustomString> = listOf(),
) {

}
