/*
 * Converts GeneratedSberPaymentMethod to and from three string elements, id, iconUrl and title, of
 * which the descriptor requires only id. Encoding wraps the class's write$Self in one structure,
 * and decoding collects the strings and a bit mask and passes them to the class's constructor. The
 * descriptor, childSerializers, the decode branches and the constructor call all share this
 * element order, so a change to it must be made in all of them together.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object SberPaymentMethodSerializer : GeneratedSerializer<GeneratedSberPaymentMethod> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("client.GeneratedSberPaymentMethod", this, 3).apply {
      // false marks id as required; the true flags on iconUrl and title let them be left out of
      // the input.
      addElement("id", false)
      addElement("iconUrl", true)
      addElement("title", true)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf<KSerializer<*>>(
      String.serializer(),
      String.serializer(),
      String.serializer()
    )

  override fun serialize(encoder: Encoder, value: GeneratedSberPaymentMethod) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    GeneratedSberPaymentMethod.`write$Self`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): GeneratedSberPaymentMethod {
    var bitField0: Int = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    val inputClass = decoder.beginStructure(descriptor)
    if (!inputClass.decodeSequentially()) {
      loop@ while (true) {
        when (val index = inputClass.decodeElementIndex(descriptor)) {
          0 -> {
            // A repeated element sets the same bit again and overwrites the earlier string; for
            // example, reading only id gives a mask of 0x1.
            bitField0 = bitField0 or 0x00000001
            local0 = inputClass.decodeStringElement(descriptor, 0)
          }
          1 -> {
            bitField0 = bitField0 or 0x00000002
            local1 = inputClass.decodeStringElement(descriptor, 1)
          }
          2 -> {
            bitField0 = bitField0 or 0x00000004
            local2 = inputClass.decodeStringElement(descriptor, 2)
          }
          CompositeDecoder.READ_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
    } else {
      // All elements come in declaration order
      local0 = inputClass.decodeStringElement(descriptor, 0)
      local1 = inputClass.decodeStringElement(descriptor, 1)
      local2 = inputClass.decodeStringElement(descriptor, 2)
      // All three bits are set here because sequential input always has every element.
      bitField0 = Int.MAX_VALUE
    }
    inputClass.endStructure(descriptor)
    return GeneratedSberPaymentMethod(bitField0, local0, local1, local2, null)
  }

  override fun patch(decoder: Decoder, old: GeneratedSberPaymentMethod): GeneratedSberPaymentMethod {
    return super.patch(decoder, old)
  }
}
