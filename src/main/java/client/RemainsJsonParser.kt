/*
 * Decodes JSON text with RemainsSerializer using the given Json, then wraps the result in
 * AnGeneratedRemains.
 */
package client

import kotlinx.serialization.json.Json

public class RemainsJsonParser {

    public fun parse(input: String, json: Json): AnGeneratedRemains {
        val model = json.parse(RemainsSerializer, input)
        return AnGeneratedRemains(model)
    }

}
