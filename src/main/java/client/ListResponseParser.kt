/*
 * Parses a JSON string into a list of ProductsGroup values with the given Json, then wraps that
 * list in OrderPreviewListPart.
 */
package client

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ListResponseParser {
    fun parseList(
        input: String,
        json: Json,
    ) = OrderPreviewListPart(
        json.parse(
            ListSerializer(ProductsGroup.serializer()),
            input,
        ),
    )
}
