package client

import kotlinx.serialization.Serializable

/**
 * Часть борды.
 *
 * @property id Идентификатор части.
 * @property contentParts Содержимое части.
 */
@Serializable
internal data class GeneratedBoardPart(
    val id: String? = null,
    val contentParts: List<GeneratedContentPart> = listOf()
) {
    /**
     * An empty companion lets extension functions be declared on GeneratedBoardPart.Companion.
     */
    internal companion object
}
