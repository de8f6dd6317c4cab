/*
 * Converts GeneratedOrderCreationReceivingWays to and from a five-element structure: title, desc,
 * fields, dividerAfter and weight. Encoding hands off to the class's write$Self between
 * beginStructure and endStructure. Decoding reads elements in whatever order the format yields
 * them, or reads all five in order when the decoder reports sequential input. It gathers the
 * values into locals along with a bit mask and passes both to the class's mask-taking constructor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object GeneratedOrderCreationReceivingWaysSerializer : GeneratedSerializer<GeneratedOrderCreationReceivingWays> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationReceivingWays", this, 5).apply {
      // The second argument marks an element as optional: title, desc and fields are optional,
      // while dividerAfter and weight are not.
      addElement("title", true)
      addElement("desc", true)
      addElement("fields", true)
      addElement("dividerAfter", false)
      addElement("weight", false)
    }

  /**
   * This order must match the descriptor: index 2 is a list of OrderReceivingWayField and index 4 is a
   * Long.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf<KSerializer<*>>(
      String.serializer(),
      String.serializer(),
      ListSerializer(OrderReceivingWayFieldSerializer),
      Boolean.serializer(),
      Long.serializer()
    )

  override fun serialize(encoder: Encoder, value: GeneratedOrderCreationReceivingWays) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    GeneratedOrderCreationReceivingWays.`write$Self`(
      value,
      compositeEncoder,
      descriptor
    )
    compositeEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): GeneratedOrderCreationReceivingWays {
    // Bit n is set once element n has been read; for example, reading only title and weight gives
    // 0x01 or 0x10 = 0x11.
    var bitField0: Int = 0
    var local0: String? = null
    var local1: String? = null
    var local2: List<OrderReceivingWayField>? = null
    // Primitive locals start at false and 0L; the bit mask, not these values, tells whether they
    // were read.
    var local3: Boolean = false
    var local4: Long = 0L
    val inputClass = decoder.beginStructure(descriptor)
    if (!inputClass.decodeSequentially()) {
      loop@ while (true) {
        when (val index = inputClass.decodeElementIndex(descriptor)) {
          0 -> {
            bitField0 = bitField0 or 0x00000001
            local0 = inputClass.decodeStringElement(descriptor, 0)
          }
          1 -> {
            bitField0 = bitField0 or 0x00000002
            local1 = inputClass.decodeStringElement(descriptor, 1)
          }
          2 -> {
            // If fields already appeared earlier in the input, the new list is merged into the
            // earlier one through updateSerializableElement; the set bit means oldLocal was
            // assigned, so the !! holds.
            val oldLocal = local2
            local2 = if ((bitField0 and 0x00000004) != 0) {
              val serializer = ListSerializer(OrderReceivingWayFieldSerializer)
              inputClass.updateSerializableElement(descriptor, 2, serializer, oldLocal!!)
            } else {
              inputClass.decodeSerializableElement(
                descriptor,
                2,
                ListSerializer(OrderReceivingWayFieldSerializer)
              )
            }
            bitField0 = bitField0 or 0x00000004
          }
          3 -> {
            bitField0 = bitField0 or 0x00000008
            local3 = inputClass.decodeBooleanElement(descriptor, 3)
          }
          4 -> {
            bitField0 = bitField0 or 0x00000010
            local4 = inputClass.decodeLongElement(descriptor, 4)
          }
          // READ_DONE ends the loop; any index outside 0..4 raises UnknownFieldException.
          CompositeDecoder.READ_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
    } else {
      // All elements come in declaration order
      local0 = inputClass.decodeStringElement(descriptor, 0)
      local1 = inputClass.decodeStringElement(descriptor, 1)
      local2 = inputClass.decodeSerializableElement(descriptor, 2, ListSerializer(OrderReceivingWayFieldSerializer))
      local3 = inputClass.decodeBooleanElement(descriptor, 3)
      local4 = inputClass.decodeLongElement(descriptor, 4)
      // Sequential input supplies every element, so all bits are set at once.
      bitField0 = Int.MAX_VALUE
    }
    inputClass.endStructure(descriptor)
    return GeneratedOrderCreationReceivingWays(bitField0, local0, local1, local2, local3, local4, null)
  }

  override fun patch(decoder: Decoder, old: GeneratedOrderCreationReceivingWays): GeneratedOrderCreationReceivingWays {
    return super.patch(decoder, old)
  }
}
