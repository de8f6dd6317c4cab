/*
 * Holds a product with an optional list of selectable properties and supports serialization. A
 * constructor rebuilds the object from a presence mask, throwing MissingFieldException when bit 2
 * for product is clear. The companion's writeSelf emits the two elements.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.builtins.ListSerializer

data class ProductVariant (
    val selectableProperties: List<GeneratedProductProperty>? = null,
    val product: Product
) {
  // Used by the serializer: bits of mask0 mark which fields were present in the input.
  constructor(
    mask0: Int,
    selectableProperties: List<GeneratedProductProperty>?,
    product: Product?,
    serializationConstructorMarker: SerializationConstructorMarker?,
  ) : this(
      if ((mask0 and 1) != 0) selectableProperties else null,
      if ((mask0 and 2) == 0) throw MissingFieldException("product") else product!!
  )

  public companion object {
    // selectableProperties at index 0 is written only when it is non-null or the format asks for
    // defaults, while product at index 1 is written unconditionally.
    public fun writeSelf(
      self: ProductVariant,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor,
    ) {
      if(self.selectableProperties != null || output.shouldEncodeElementDefault(serialDesc, 0)) {
        output.encodeNullableSerializableElement(serialDesc, 0,
            ListSerializer(GeneratedProductPropertySerializer), self.selectableProperties)
      }
      output.encodeSerializableElement(serialDesc, 1, GeneratedProductSerializer, self.product)
    }
  }
}
