@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.ListSerializer

/**
 * As a data class, equality and hashing come from model alone.
 */
public data class OrderPreviewsListPart(
  override val model: GeneratedOrderPreviewsListPart
) : Wrapper<GeneratedOrderPreviewsListPart>() {
    // Used by OrderPreviewsListPartSerializer, which reads the part's one element, previews:
    // bit 0 of seen1 is set when it was decoded.
    constructor(
        seen1: Int,
        previews: List<OrderPreview>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(GeneratedOrderPreviewsListPart(seen1, previews, serializationConstructorMarker))

  public override fun toString(): String =
      "AnGeneratedOrderPreviewsListPart(model=" + model + ")"

  public companion object {
        /** The answer "OrderPreviewsListPart": the page of order previews after afterId. */
        fun parse(string: String, json: Json): OrderPreviewsListPart = json.parse(OrderPreviewsListPartSerializer, string)

        @JvmStatic
        fun writeSelf(self: OrderPreviewsListPart, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, ListSerializer(OrderPreviewSerializer), self.model.previews)
        }
    }
}
