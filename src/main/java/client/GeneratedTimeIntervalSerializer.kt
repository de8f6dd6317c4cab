/*
 * Converts GeneratedTimeInterval to and from a structure of two required elements, startTime and
 * endTime, each a klock DateTimeTz handled by DateTimeTzSerializer. Encoding hands off to the
 * class's write$Self between beginStructure and endStructure. Decoding reads the two elements in
 * any order, or both in order when the decoder is sequential. It records which ones arrived in a
 * two-bit mask and passes both values with the mask to the class's constructor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import com.soywiz.klock.DateTimeTz
import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object GeneratedTimeIntervalSerializer : GeneratedSerializer<GeneratedTimeInterval> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("client.GeneratedTimeInterval", this, 2).apply {
      // false on both elements means neither time may be left out of the input.
      addElement("startTime", false)
      addElement("endTime", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf<KSerializer<*>>(
      DateTimeTzSerializer,
      DateTimeTzSerializer
    )

  override fun serialize(encoder: Encoder, value: GeneratedTimeInterval) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    GeneratedTimeInterval.`write$Self`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): GeneratedTimeInterval {
    // Bit 0x1 marks startTime and 0x2 marks endTime; input that holds only startTime leaves the
    // mask at 0x1.
    var bitField0: Int = 0
    var local0: DateTimeTz? = null
    var local1: DateTimeTz? = null
    val inputClass = decoder.beginStructure(descriptor)
    if (!inputClass.decodeSequentially()) {
      loop@ while (true) {
        when (val index = inputClass.decodeElementIndex(descriptor)) {
          0 -> {
            // A second startTime in the input is merged into the first through
            // updateSerializableElement; the set bit means oldLocal holds a value, so the !!
            // holds.
            val oldLocal = local0
            local0 = if ((bitField0 and 0x00000001) != 0) {
              inputClass.updateSerializableElement<DateTimeTz>(
                descriptor,
                0,
                DateTimeTzSerializer,
                oldLocal!!
              )
            } else {
              inputClass.decodeSerializableElement<DateTimeTz>(
                descriptor,
                0,
                DateTimeTzSerializer
              )
            }
            bitField0 = bitField0 or 0x00000001
          }
          1 -> {
            // endTime repeats the same first-read-or-merge logic under bit 0x2.
            val oldLocal = local1
            local1 = if ((bitField0 and 0x00000002) != 0) {
              inputClass.updateSerializableElement<DateTimeTz>(
                descriptor,
                1,
                DateTimeTzSerializer,
                oldLocal!!
              )
            } else {
              inputClass.decodeSerializableElement<DateTimeTz>(
                descriptor,
                1,
                DateTimeTzSerializer
              )
            }
            bitField0 = bitField0 or 0x00000002
          }
          CompositeDecoder.READ_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
    } else {
      // All elements come in declaration order
      local0 = inputClass.decodeSerializableElement<DateTimeTz>(descriptor, 0, DateTimeTzSerializer)
      local1 = inputClass.decodeSerializableElement<DateTimeTz>(descriptor, 1, DateTimeTzSerializer)
      // Sequential input has both elements, so the mask is set to all ones.
      bitField0 = Int.MAX_VALUE
    }
    inputClass.endStructure(descriptor)
    // Arguments go in descriptor order: the mask, then start, then end, then a null marker.
    return GeneratedTimeInterval(bitField0, local0, local1, null)
  }

  override fun patch(decoder: Decoder, old: GeneratedTimeInterval): GeneratedTimeInterval {
    return super.patch(decoder, old)
  }
}
