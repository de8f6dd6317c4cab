package client

import kotlinx.serialization.Serializable

/**
 * comment, dividerAfter and weight have no defaults, so they must be present when decoding.
 */
@Serializable
data class GeneratedOrderCreationAdditionalInfo(
    val title: String = "",
    val desc: String = "",
    val comment: OrderCreationOptionalField,
    val dividerAfter: Boolean,
    val weight: Long
)
