/*
 * Serializes GeneratedCity as a two-element structure, with id required and title optional, and
 * hands encoding to GeneratedCity.write. Decoding collects the elements into nullable locals plus
 * a bit mask, which the seen-bits constructor of GeneratedCity reads to tell which elements
 * arrived. The decoder picks one of two decoding paths: a sequential path that reads both elements
 * in order, or an indexed loop that accepts them in any order until the decoder signals the end.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GeneratedCitySerializer : GeneratedSerializer<GeneratedCity> {
    override val descriptor: SerialDescriptor = run {
      val classDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedCity", this, 2)
      // The boolean marks optionality: id must be present, while title may be absent.
      classDescriptor.addElement("id", false)
      classDescriptor.addElement("title", true)
      classDescriptor
    }

    override fun serialize(encoder: Encoder, value: GeneratedCity) {
      val desc = descriptor
      val output = encoder.beginStructure(desc)
      GeneratedCity.write(value, output, desc)
      output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): GeneratedCity {
      val desc = descriptor
      val input = decoder.beginStructure(desc)
      var id: String? = null
      var title: String? = null
      var mask = 0
      // In sequential mode the decoder promises both elements in declaration order, so no index
      // lookup is done.
      if (input.decodeSequentially()) {
        id = input.decodeStringElement(desc, 0)
        title = input.decodeStringElement(desc, 1)
        // Every bit below the sign bit is set, so bits 1 and 2 both read as decoded.
        mask = 2147483647
      } else {
        var index: Int
        loop@ do {
          // An index of -1 ends the loop; indexes 0 and 1 set bits 1 and 2, and any other index
          // throws UnknownFieldException. For example, input holding only id leaves the mask at 1.
          index = input.decodeElementIndex(desc)
          when (index) {
            -1 -> break@loop
            else -> when (index) {
              0 -> {
                id = input.decodeStringElement(desc, 0)
                mask = mask or 1
              }
              1 -> {
                title = input.decodeStringElement(desc, 1)
                mask = mask or 2
              }
              else -> throw UnknownFieldException(index)
            }
          }
        } while (true)
      }
      // Closes the composite opened by beginStructure before the instance is built.
      input.endStructure(desc)
      // The trailing null marker argument selects the seen-bits constructor rather than the
      // primary one.
      return GeneratedCity(mask, id, title, null)
    }

    /**
     * Both elements use StringSerializer, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(StringSerializer, StringSerializer)
}
