package client

import kotlinx.serialization.Serializable

@Serializable
data class GeneratedOrderCreationFieldCell(
    val id: String,
    val field: OrderCreationOptionalField
)
