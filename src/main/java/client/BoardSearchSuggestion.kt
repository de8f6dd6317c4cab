package client

import kotlinx.serialization.Serializable

/**
 * text defaults to empty, so it may be missing when decoding.
 */
@Serializable
data class BoardSearchSuggestion(
    val text: String = ""
) {
    override fun toString(): String = "GeneratedBoardSearchSuggestion(text=$text)"
}
