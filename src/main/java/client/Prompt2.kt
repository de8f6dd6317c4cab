package client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only text may be missing, and it then defaults to empty; dividerAfter and weight are required.
 */
@Serializable
public data class Prompt2(
    override val dividerAfter: Boolean,
    override val weight: Long,
    @SerialName("text") public val text: String = "",
) : TimedToggle {
    public override fun toString(): String =
        "GeneratedOrderCreationPrompt(dividerAfter=$dividerAfter, weight=$weight, text=$text)"
}
