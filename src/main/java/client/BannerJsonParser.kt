/*
 * Decodes JSON text into GeneratedBanner2 with the given Json, then wraps the result in
 * GeneratedBanner.
 */
package client

import kotlinx.serialization.json.Json

public class BannerJsonParser {

    public fun parse(input: String, json: Json): GeneratedBanner {
        val model = json.parse(GeneratedBanner2.serializer(), input)
        return GeneratedBanner(model)
    }

}
