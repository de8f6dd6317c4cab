/*
 * Reads and writes GeneratedOrderDetails as two elements, a required preview and an optional
 * products list. deserialize fills two locals, either in one sequential pass or by looping over
 * the element indices the decoder reports. It closes the structure and only then checks that
 * preview arrived. serialize brackets GeneratedOrderDetails.write between beginStructure and
 * endStructure.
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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Serializer(forClass = GeneratedOrderDetails::class)
object GeneratedOrderDetailsSerializer: GeneratedSerializer<GeneratedOrderDetails> {
  /**
   * The second addElement argument marks optionality: preview at index 0 must appear, while
   * products at index 1 may be omitted. childSerializers keeps this index order.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedOrderDetails", this, 2).apply {
    addElement("preview", false)
    addElement("products", true)
  }

  override fun patch(decoder: Decoder, old: GeneratedOrderDetails): GeneratedOrderDetails = super.patch(decoder, old)
  override fun deserialize(decoder: Decoder): GeneratedOrderDetails {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    // One bit per element that has already been read.
    var bitField0 = 0

    var local0: OrderPreview? = null
    var local1: List<GeneratedOrderProduct>? = null

    // In sequential mode the decoder gives the elements in index order, so both are read without
    // the index loop.
    if (input.decodeSequentially()) {
      local0 = input.decodeSerializableElement(desc, 0, OrderPreviewSerializer)

      bitField0 = bitField0 or 1

      local1 = input.decodeSerializableElement(desc, 1, ArrayListSerializer(OrderProductSerializer))

      bitField0 = bitField0 or 2
    } else {
      loop@
      while (true) {
        val index = input.decodeElementIndex(desc)
        when(index) {
          0 -> {
            // A repeated key merges into the value already read instead of replacing it.
            local0 = if ((bitField0 and 1) != 0)
              input.updateSerializableElement(desc, 0, OrderPreviewSerializer, local0!!)
            else
              input.decodeSerializableElement(desc, 0, OrderPreviewSerializer)

            bitField0 = bitField0 or 1
          }
          1 -> {
            local1 = if ((bitField0 and 2) != 0)
              input.updateSerializableElement(desc, 1, ArrayListSerializer(OrderProductSerializer), local1!!)
            else
              input.decodeSerializableElement(desc, 1, ArrayListSerializer(OrderProductSerializer))

            bitField0 = bitField0 or 2
          }
          CompositeDecoder.READ_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
    }

    input.endStructure(desc)

    if ((bitField0 and 1) == 0) throw MissingFieldException("preview")
    // Example: input with only products leaves bitField0 = 2, so 2 and 1 is 0 and the check above
    // throws. Input with only preview returns an empty products list.
    return GeneratedOrderDetails(local0!!, local1 ?: listOf())
  }

  override fun serialize(encoder: Encoder, value: GeneratedOrderDetails) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    GeneratedOrderDetails.write(value, output, desc)
    output.endStructure(desc)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(OrderPreviewSerializer, ArrayListSerializer(OrderProductSerializer))
  }
}
