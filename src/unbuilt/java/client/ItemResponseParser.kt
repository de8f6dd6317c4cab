/*
 * Parses a JSON string into GeneratedOrderPreviewsListPart and wraps the result in
 * OrderPreviewsListPart; the parser's constructor is private.
 */
package client

import kotlinx.serialization.json.Json

class ItemResponseParser private constructor() {
    fun parseItem(
        input: String,
        json: Json,
    ) = json.parse(GeneratedOrderPreviewsListPart.serializer(), input).run {
        OrderPreviewsListPart(
            this,
        )
    }
}
