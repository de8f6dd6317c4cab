/*
 * Reads and writes GeneratedSearchSort as a structure with a required id at index 0 and an
 * optional title at index 1. Decoding takes the sequential path when the decoder allows it.
 * Otherwise it loops over element indices until READ_DONE, and a repeated index simply overwrites
 * the earlier string. Encoding hands the element writes to GeneratedSearchSort.write.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer

object GeneratedSearchSortSerializer : GeneratedSerializer<GeneratedSearchSort> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("client.GeneratedSearchSort", GeneratedSearchSortSerializer, 2).apply {
        addElement("id", false)
        addElement("title", true)
      }

  override fun deserialize(decoder: Decoder): GeneratedSearchSort {
    val input = decoder.beginStructure(descriptor)
    var id: String? = null
    var title: String? = null
    if (input.decodeSequentially()) {
      id = input.decodeStringElement(descriptor, 0)
      title = input.decodeStringElement(descriptor, 1)
    } else {
      while (true) {
        val index = input.decodeElementIndex(descriptor)
        // Any index other than 0 or 1 throws UnknownFieldException instead of being skipped.
        if (index == CompositeDecoder.READ_DONE) break
        when (index) {
          0 -> id = input.decodeStringElement(descriptor, 0)
          1 -> title = input.decodeStringElement(descriptor, 1)
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // A missing id throws MissingFieldException, while a missing title becomes an empty string;
    // for example, input with only id "price" yields GeneratedSearchSort("price", "").
    return GeneratedSearchSort(
        id = id ?: throw MissingFieldException("id"),
        title = title ?: ""
    )
  }

  override fun serialize(encoder: Encoder, value: GeneratedSearchSort) {
    val output = encoder.beginStructure(descriptor)
    GeneratedSearchSort.write(value, output, descriptor)
    output.endStructure(descriptor)
  }

  /**
   * Both elements use the built-in String serializer, listed in descriptor order.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
}
