/*
 * Reads and writes ProductVariant as two elements: an optional, nullable list of selectable
 * properties and a required product. deserialize fills two locals in a sequential pass or an index
 * loop, closes the structure, then requires product. serialize places ProductVariant.writeSelf
 * between beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializer(forClass = ProductVariant::class)
object ProductVariantSerializer: GeneratedSerializer<ProductVariant> {
  /**
   * Index 0 is optional and index 1 is required. childSerializers below lists the serializers in
   * this same order.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedProductVariant", this, 2).apply {
    addElement("selectableProperties", true)
    addElement("product", false)
  }

  override fun patch(decoder: Decoder, old: ProductVariant): ProductVariant = super.patch(decoder, old)
  override fun deserialize(decoder: Decoder): ProductVariant {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    // One bit per element that has already been read.
    var bitField0 = 0

    var local0: List<GeneratedProductProperty>? = null
    var local1: Product? = null

    if (input.decodeSequentially()) {
      // The list serializer is wrapped with nullable, so an explicit null is accepted for
      // selectableProperties.
      local0 = input.decodeNullableSerializableElement(desc, 0, ArrayListSerializer(GeneratedProductPropertySerializer).nullable)

      bitField0 = bitField0 or 1

      local1 = input.decodeSerializableElement(desc, 1, GeneratedProductSerializer)

      bitField0 = bitField0 or 2
    } else {
      loop@
      while (true) {
        val index = input.decodeElementIndex(desc)
        when(index) {
          0 -> {
            local0 = if ((bitField0 and 1) != 0)
              // A repeated selectableProperties key merges into the earlier value. That value may
              // itself be null, so no !! is applied here, unlike in the product branch.
              input.updateNullableSerializableElement(desc, 0, ArrayListSerializer(GeneratedProductPropertySerializer).nullable, local0)
            else
              input.decodeNullableSerializableElement(desc, 0, ArrayListSerializer(GeneratedProductPropertySerializer).nullable)

            bitField0 = bitField0 or 1
          }
          1 -> {
            local1 = if ((bitField0 and 2) != 0)
              input.updateSerializableElement(desc, 1, GeneratedProductSerializer, local1!!)
            else
              input.decodeSerializableElement(desc, 1, GeneratedProductSerializer)

            bitField0 = bitField0 or 2
          }
          CompositeDecoder.READ_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
    }

    input.endStructure(desc)

    // Only product is checked. When selectableProperties never appears, local0 stays null and the
    // variant is built with null rather than an empty list.
    if ((bitField0 and 2) == 0) throw MissingFieldException("product")
    // local1 is non-null here, because bit 2 is set only after a product has been decoded.
    return ProductVariant(local0, local1!!)
  }

  override fun serialize(encoder: Encoder, value: ProductVariant) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    ProductVariant.writeSelf(value, output, desc)
    output.endStructure(desc)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(ArrayListSerializer(GeneratedProductPropertySerializer).nullable, GeneratedProductSerializer)
  }
}
