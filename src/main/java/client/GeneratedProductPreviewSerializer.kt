/*
 * Converts GeneratedProductPreview to and from a ten-element structure. The descriptor names the
 * elements and marks title, imageUrl, shortDescription and oldPrice as optional, and
 * childSerializers gives their types in the same index order. Encoding runs the class's write$Self
 * inside one structure. Decoding reads elements either in any order through decodeElementIndex or
 * all in order when the decoder is sequential. It tracks which elements arrived in a bit mask and
 * passes the values and the mask to the class's constructor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object GeneratedProductPreviewSerializer : GeneratedSerializer<GeneratedProductPreview> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("client.GeneratedProductPreview", this, 10).apply {
      addElement("id", false)
      addElement("title", true)
      addElement("imageUrl", true)
      addElement("shortDescription", true)
      addElement("price", false)
      addElement("oldPrice", true)
      addElement("unit", false)
      addElement("measureLocalizationKey", false)
      addElement("isGroup", false)
      addElement("canAddInCartOnlyOnce", false)
    }

  /**
   * Index 2 (imageUrl) and index 5 (oldPrice) are nullable; index 6 (unit) is a Double, not a
   * String.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf<KSerializer<*>>(
      String.serializer(),
      String.serializer(),
      String.serializer().nullable,
      String.serializer(),
      Double.serializer(),
      Double.serializer().nullable,
      Double.serializer(),
      String.serializer(),
      Boolean.serializer(),
      Boolean.serializer()
    )

  override fun serialize(encoder: Encoder, value: GeneratedProductPreview) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    GeneratedProductPreview.`write$Self`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * The casts widen String.serializer() and Double.serializer() into nullable deserializers for
   * the two nullable elements.
   */
  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): GeneratedProductPreview {
    // The ten elements use bits 0x001 through 0x200; for example, a preview where only id, price,
    // unit, measureLocalizationKey and both flags were read yields 0x001 | 0x010 | 0x040 | 0x080 |
    // 0x100 | 0x200 = 0x3D1.
    var bitField0: Int = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    // Non-null primitives start at 0.0 and false; only the mask says whether they were read.
    var local4: Double = 0.0
    var local5: Double? = null
    var local6: Double = 0.0
    var local7: String? = null
    var local8: Boolean = false
    var local9: Boolean = false
    val inputClass = decoder.beginStructure(descriptor)
    if (!inputClass.decodeSequentially()) {
      loop@ while (true) {
        when (val index = inputClass.decodeElementIndex(descriptor)) {
          0 -> {
            // A repeated non-nullable element such as id simply overwrites the earlier value.
            bitField0 = bitField0 or 0x00000001
            local0 = inputClass.decodeStringElement(descriptor, 0)
          }
          1 -> {
            bitField0 = bitField0 or 0x00000002
            local1 = inputClass.decodeStringElement(descriptor, 1)
          }
          2 -> {
            val oldLocal = local2
            // A repeated imageUrl is passed together with its earlier value to
            // updateNullableSerializableElement; otherwise it is decoded fresh, and a null in the
            // input stays null.
            local2 = if ((bitField0 and 0x00000004) != 0) {
              inputClass.updateNullableSerializableElement(
                descriptor,
                2,
                String.serializer() as DeserializationStrategy<String?>,
                oldLocal
              )
            } else {
              inputClass.decodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer() as DeserializationStrategy<String?>
              )
            }
            bitField0 = bitField0 or 0x00000004
          }
          3 -> {
            bitField0 = bitField0 or 0x00000008
            local3 = inputClass.decodeStringElement(descriptor, 3)
          }
          4 -> {
            bitField0 = bitField0 or 0x00000010
            local4 = inputClass.decodeDoubleElement(descriptor, 4)
          }
          5 -> {
            val oldLocal = local5
            // oldPrice follows the same repeat-or-first rule as imageUrl, using a nullable Double.
            local5 = if ((bitField0 and 0x00000020) != 0) {
              inputClass.updateNullableSerializableElement(
                descriptor,
                5,
                Double.serializer() as DeserializationStrategy<Double?>,
                oldLocal
              )
            } else {
              inputClass.decodeNullableSerializableElement(
                descriptor,
                5,
                Double.serializer() as DeserializationStrategy<Double?>
              )
            }
            bitField0 = bitField0 or 0x00000020
          }
          6 -> {
            bitField0 = bitField0 or 0x00000040
            local6 = inputClass.decodeDoubleElement(descriptor, 6)
          }
          7 -> {
            bitField0 = bitField0 or 0x00000080
            local7 = inputClass.decodeStringElement(descriptor, 7)
          }
          8 -> {
            bitField0 = bitField0 or 0x00000100
            local8 = inputClass.decodeBooleanElement(descriptor, 8)
          }
          9 -> {
            bitField0 = bitField0 or 0x00000200
            local9 = inputClass.decodeBooleanElement(descriptor, 9)
          }
          // Decoding stops at READ_DONE; an index outside 0..9 throws UnknownFieldException.
          CompositeDecoder.READ_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
    } else {
      // All elements come in declaration order
      local0 = inputClass.decodeStringElement(descriptor, 0)
      local1 = inputClass.decodeStringElement(descriptor, 1)
      // In sequential mode the nullable elements still go through
      // decodeNullableSerializableElement, so an explicit null is accepted.
      local2 = inputClass.decodeNullableSerializableElement(
        descriptor,
        2,
        String.serializer() as DeserializationStrategy<String?>
      )
      local3 = inputClass.decodeStringElement(descriptor, 3)
      local4 = inputClass.decodeDoubleElement(descriptor, 4)
      local5 = inputClass.decodeNullableSerializableElement(
        descriptor,
        5,
        Double.serializer() as DeserializationStrategy<Double?>
      )
      local6 = inputClass.decodeDoubleElement(descriptor, 6)
      local7 = inputClass.decodeStringElement(descriptor, 7)
      local8 = inputClass.decodeBooleanElement(descriptor, 8)
      local9 = inputClass.decodeBooleanElement(descriptor, 9)
      // Sequential input carries every element, so every presence bit is set.
      bitField0 = Int.MAX_VALUE
    }
    inputClass.endStructure(descriptor)
    // Arguments follow descriptor order, with the mask first and a null marker last.
    return GeneratedProductPreview(
      bitField0,
      local0,
      local1,
      local2,
      local3,
      local4,
      local5,
      local6,
      local7,
      local8,
      local9,
      null
    )
  }

  /**
   * Hands off to the inherited patch unchanged.
   */
  override fun patch(decoder: Decoder, old: GeneratedProductPreview): GeneratedProductPreview {
    return super.patch(decoder, old)
  }
}
