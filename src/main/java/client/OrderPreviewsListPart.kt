@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer

/**
 * As a data class, equality and hashing come from model alone.
 */
public data class OrderPreviewsListPart(
  private val model: GeneratedOrderPreviewsListPart
) : Wrapper<GeneratedOrderPreviewsListPart>() {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        model: GeneratedOrderPreviewsListPart?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("previews") else model!!
    )

  public override fun getModel(): GeneratedOrderPreviewsListPart = model

  public override fun toString(): String =
      "AnGeneratedOrderPreviewsListPart(model=" + getModel() + ")"

  public companion object {
        @JvmStatic
        fun writeSelf(self: OrderPreviewsListPart, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, ListSerializer(OrderPreviewSerializer), self.model)
        }
    }
}
