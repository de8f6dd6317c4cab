/*
 * Wraps a list of order previews as a Wrapper model, decoded from JSON array text with
 * OrderPreviewSerializer for each item.
 */
package client

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

public data class OrderPreviewListPart(
  override val model: List<OrderPreview>
) : Wrapper<List<OrderPreview>>() {

  public override fun toString(): String =
      "AnListOfGeneratedOrderPreview(model=" + model + ")"

  public companion object {
    /** The answer "ListOfOrderPreview": a list of order previews. */
    fun parse(string: String, json: Json): OrderPreviewListPart =
        OrderPreviewListPart(json.parse(ListSerializer(OrderPreviewSerializer), string))

    /**
     * deserialize only forwards to parse, so both give the same result.
     */
    fun deserialize(string: String, json: Json): OrderPreviewListPart = parse(string, json)
  }
}
