package client

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON lacking any of them still decodes; contentParts is empty
 * rather than null.
 */
@Serializable
data class GeneratedBoard(
    val id: String? = null,
    val search: BoardSearchPlaceholder? = null,
    val contentParts: List<GeneratedContentPart> = emptyList()
)
