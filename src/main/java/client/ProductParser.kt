/*
 * Parses a JSON string into a Product and wraps it in GeneratedProduct.
 */
package client

import kotlinx.serialization.json.Json

class ProductParser {
    fun parseProduct(input: String, json: Json): GeneratedProduct =
        GeneratedProduct(json.parse(Product.serializer(), input))
}
