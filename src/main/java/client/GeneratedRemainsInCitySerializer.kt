/*
 * Decodes and encodes GeneratedRemainsInCity, which holds a required city plus an optional list of
 * per-shop remains. Deserialization tracks seen elements in a mask and passes it, with possibly
 * null values, to GeneratedRemainsInCity's mask-taking constructor. Serialization hands element
 * writing to GeneratedRemainsInCity.write. The nested city and list use the same element
 * serializers here as in childSerializers.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GeneratedRemainsInCitySerializer : GeneratedSerializer<GeneratedRemainsInCity> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("client.GeneratedRemainsInCity", this, 2).apply {
      addElement("city", false)
      addElement("inShops", true)
    }

  override fun deserialize(decoder: Decoder): GeneratedRemainsInCity {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var city: GeneratedCity? = null
    var inShops: List<GeneratedRemainsInShop>? = null
    // Bit n is set once element n has been read
    var seenFields = 0
    if (!input.decodeSequentially()) {
      loop@ while (true) {
        when (val index = input.decodeElementIndex(desc)) {
          CompositeDecoder.READ_DONE -> break@loop
          0 -> {
            // When city appears a second time, the earlier value goes to updateSerializableElement
            // so the format can update it instead of decoding from scratch. The !! holds because
            // bit 1 is set only after a non-null decode.
            city = if ((seenFields and 1) != 0) {
              input.updateSerializableElement(desc, 0, GeneratedCitySerializer, city!!)
            } else {
              input.decodeSerializableElement(desc, 0, GeneratedCitySerializer)
            }
            seenFields = seenFields or 1
          }
          1 -> {
            // A fresh list serializer is built each time element 1 is read.
            val inShopsSerializer = ArrayListSerializer(GeneratedRemainsInShopSerializer)
            inShops = if ((seenFields and 2) != 0) {
              input.updateSerializableElement(desc, 1, inShopsSerializer, inShops!!)
            } else {
              input.decodeSerializableElement(desc, 1, inShopsSerializer)
            }
            seenFields = seenFields or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
    } else {
      city = input.decodeSerializableElement(desc, 0, GeneratedCitySerializer)
      inShops = input.decodeSerializableElement(
        desc,
        1,
        ArrayListSerializer(GeneratedRemainsInShopSerializer)
      )
      seenFields = Int.MAX_VALUE
    }
    input.endStructure(desc)
    // In the indexed path, input without city leaves bit 1 clear and passes a null city to the
    // constructor.
    return GeneratedRemainsInCity(seenFields, city, inShops, null)
  }

  override fun serialize(encoder: Encoder, value: GeneratedRemainsInCity) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    GeneratedRemainsInCity.write(value, output, desc)
    output.endStructure(desc)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(GeneratedCitySerializer, ArrayListSerializer(GeneratedRemainsInShopSerializer))
  }

}
