/*
 * Converts GeneratedLink values to and from any kotlinx.serialization format as a structure with
 * three elements, title, iconUrl and deepLink, at indices 0 to 2. Writing opens a structure, hands
 * element output to GeneratedLink.write and closes the structure. Reading collects the elements
 * into locals and records each index it sees in a bit mask. It then builds the object through the
 * constructor that takes that mask.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GeneratedLinkSerializer : GeneratedSerializer<GeneratedLink> {
  /**
   * The order of the addElement calls fixes the indices that deserialize and childSerializers rely
   * on, and the count 3 must equal the number of those calls.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("client.GeneratedLink", this, 3).apply {
        addElement("title", isOptional = true)
        addElement("iconUrl", isOptional = true)
        addElement("deepLink", isOptional = true)
      }

  override fun serialize(encoder: Encoder, `value`: GeneratedLink) {
    val composite = encoder.beginStructure(descriptor)
    GeneratedLink.write(value, composite, descriptor)
    composite.endStructure(descriptor)
  }

  override fun patch(decoder: Decoder, old: GeneratedLink): GeneratedLink {
    return super.patch(decoder, old)
  }

  override fun deserialize(decoder: Decoder): GeneratedLink {
    var _bitMask0: Int = 0
    var title: String? = null
    var iconUrl: String? = null
    var deepLink: String? = null
    val dcInput: CompositeDecoder = decoder.beginStructure(descriptor)
    // A format that reports sequential decoding delivers every element in declaration order, so
    // each index is read directly without asking for indices.
    if(dcInput.decodeSequentially()) {
      title = dcInput.decodeStringElement(descriptor, 0)
      iconUrl = dcInput.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable)
      deepLink = dcInput.decodeStringElement(descriptor, 2)
      // 2147483647 is Int.MAX_VALUE, which sets bits 0 to 30, so all three fields count as
      // present.
      _bitMask0 = 2147483647
    } else {
      var index: Int = 0
      Label@
      while(index != -1) {
        index = dcInput.decodeElementIndex(descriptor)
        when(index) {
          -1 -> break@Label
          0 -> {
            title = dcInput.decodeStringElement(descriptor, 0)
            _bitMask0 = _bitMask0 or 1
          }
          1 -> {
            iconUrl = if ((_bitMask0 and 2) != 0)
                dcInput.updateNullableSerializableElement(descriptor, 1, StringSerializer.nullable, iconUrl)
            else
                dcInput.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable)
            _bitMask0 = _bitMask0 or 2
          }
          2 -> {
            deepLink = dcInput.decodeStringElement(descriptor, 2)
            _bitMask0 = _bitMask0 or 4
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    dcInput.endStructure(descriptor)
    return GeneratedLink(_bitMask0, title, iconUrl, deepLink, null)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,
      StringSerializer.nullable, StringSerializer)
}
