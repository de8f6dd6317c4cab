/*
 * Converts GeneratedOrderToken to and from a structure whose single element, paymentToken, sits at
 * index 0. It writes through GeneratedOrderToken.encodeSelf and reads the element into a local
 * tracked by one mask bit.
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

object GeneratedOrderTokenSerializer : GeneratedSerializer<GeneratedOrderToken> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("client.GeneratedOrderToken", this, 1).apply {
        addElement("paymentToken", isOptional = true)
      }

  override fun serialize(encoder: Encoder, `value`: GeneratedOrderToken) {
    val composite = encoder.beginStructure(descriptor)
    GeneratedOrderToken.encodeSelf(value, composite, descriptor)
    composite.endStructure(descriptor)
  }

  override fun patch(decoder: Decoder, old: GeneratedOrderToken): GeneratedOrderToken {
    return super.patch(decoder, old)
  }

  override fun deserialize(decoder: Decoder): GeneratedOrderToken {
    var _bitMask0: Int = 0
    var paymentToken: String? = null
    val dcInput: CompositeDecoder = decoder.beginStructure(descriptor)
    // With sequential decoding, the one element is read directly and the mask is set to
    // Int.MAX_VALUE.
    if(dcInput.decodeSequentially()) {
      paymentToken = dcInput.decodeStringElement(descriptor, 0)
      _bitMask0 = 2147483647
    } else {
      var index: Int = 0
      Label@
      while(index != -1) {
        // The loop runs until decodeElementIndex returns -1. Index 0 sets bit 1, and any other
        // index raises UnknownFieldException.
        index = dcInput.decodeElementIndex(descriptor)
        when(index) {
          -1 -> break@Label
          0 -> {
            paymentToken = dcInput.decodeStringElement(descriptor, 0)
            _bitMask0 = _bitMask0 or 1
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    dcInput.endStructure(descriptor)
    // If paymentToken never appeared, the mask stays 0 and paymentToken is passed as null.
    return GeneratedOrderToken(_bitMask0, paymentToken, null)
  }

  /**
   * StringSerializer describes paymentToken, the only element.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
