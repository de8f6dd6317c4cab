/*
 * Parses a JSON string into ProductDetails2 using the caller's Json configuration, then wraps the
 * result in ProductDetails.
 */
package client

import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.serialization.json.Json

public class JsonResponseParser private constructor() {
  public constructor(marker: DefaultConstructorMarker?) : this()

  public fun parse(input: String, json: Json): ProductDetails {
    val parsedDetails = json.parse(ProductDetails2.serializer(), input)
    return ProductDetails(parsedDetails)
  }
}
