package client

import kotlinx.serialization.Serializable

/**
 * Продукт
 *
 * @property preview Превью продукта
 * @property details Детали продукта
 */
@Serializable
public data class Product internal constructor(
    val preview: GeneratedProductPreview,
    val details: ProductDetails2
) {
    /**
     * The printed name is GeneratedProduct rather than the class name.
     */
    override fun toString(): String = "GeneratedProduct(preview=$preview, details=$details)"

    /**
     * Product.serializer(), used by ProductParser, is reached through this companion.
     */
    public companion object
}
