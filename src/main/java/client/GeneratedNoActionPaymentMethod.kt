/*
 * Serializes NoActionPaymentMethod as a structure of three strings: id, iconUrl and title.
 * Decoding records which elements arrived in a bit mask and hands the raw values, with that mask,
 * to NoActionPaymentMethod's mask-taking constructor. Encoding delegates the element rules to
 * NoActionPaymentMethod.write, called between beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GeneratedNoActionPaymentMethod : GeneratedSerializer<NoActionPaymentMethod> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("client.GeneratedNoActionPaymentMethod", this, 3).apply {
      // The boolean marks optionality: id is required, while iconUrl and title may be absent.
      addElement("id", false)
      addElement("iconUrl", true)
      addElement("title", true)
    }

  override fun deserialize(decoder: Decoder): NoActionPaymentMethod {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var id: String? = null
    var iconUrl: String? = null
    var title: String? = null
    // Bit n is set once element n has been read
    var seenFields = 0
    // Formats that cannot promise every element in descriptor order report indices one at a time;
    // a repeated index simply overwrites the earlier value.
    if (!input.decodeSequentially()) {
      loop@ while (true) {
        when (val index = input.decodeElementIndex(desc)) {
          CompositeDecoder.READ_DONE -> break@loop
          0 -> {
            id = input.decodeStringElement(desc, 0)
            seenFields = seenFields or 1
          }
          1 -> {
            iconUrl = input.decodeStringElement(desc, 1)
            seenFields = seenFields or 2
          }
          2 -> {
            title = input.decodeStringElement(desc, 2)
            seenFields = seenFields or 4
          }
          else -> throw UnknownFieldException(index)
        }
      }
    } else {
      id = input.decodeStringElement(desc, 0)
      iconUrl = input.decodeStringElement(desc, 1)
      title = input.decodeStringElement(desc, 2)
      // Setting all bits marks every element as present, since the sequential path always reads
      // all three.
      seenFields = Int.MAX_VALUE
    }
    input.endStructure(desc)
    return NoActionPaymentMethod(seenFields, id, iconUrl, title, null)
  }

  override fun serialize(encoder: Encoder, value: NoActionPaymentMethod) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    NoActionPaymentMethod.write(value, output, desc)
    output.endStructure(desc)
  }

  /**
   * There is one string serializer per element, in the same order as the descriptor indices.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = StringSerializer
    return arrayOf(stringSerializer, stringSerializer, stringSerializer)
  }

}
