package client

import kotlinx.serialization.Serializable

/**
 * layout is required and uses its own serializer. previews defaults to empty.
 */
@Serializable
data class GeneratedProductsPart(
    @Serializable(with = GeneratedProductsLayoutSerializer::class)
    val layout: GeneratedProductsLayout,
    val previews: List<GeneratedProductPreview> = emptyList()
)
