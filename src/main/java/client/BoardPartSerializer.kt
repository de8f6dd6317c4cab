/*
 * Reads and writes GeneratedBoardPart, made of a nullable id and a contentParts list. deserialize
 * collects both elements and records in a bit mask which ones arrived. It reads them by looping
 * over element indices, or in fixed order when the decoder reads sequentially. The mask and values
 * then go to the GeneratedBoardPart constructor. serialize hands the writing to
 * GeneratedBoardPart.writeSelf between beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.makeNullable

object BoardPartSerializer : GeneratedSerializer<GeneratedBoardPart> {

  /**
   * Element 0 is id and element 1 is contentParts; the true flag marks each as optional, so input
   * may omit either.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("client.GeneratedBoardPart", this, 2).apply {
        addElement("id", true)
        addElement("contentParts", true)
      }

  override fun deserialize(decoder: Decoder): GeneratedBoardPart {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var id: String? = null
    var contentParts: List<GeneratedContentPart>? = null
    // bit mask of the elements that were read
    var seen = 0
    // The index loop accepts keys in any order; a sequential decoder instead promises both
    // elements in descriptor order, so they are read directly.
    if (!input.decodeSequentially()) {
      loop@ while (true) {
        when (val index = input.decodeElementIndex(desc)) {
          // end of the structure
          -1 -> break@loop
          0 -> {
            @Suppress("UNCHECKED_CAST")
            val serializer = StringSerializer as KSerializer<String?>
            // If id already appeared once, its earlier value goes to the update call instead of a
            // fresh decode; after reading only id, seen is 1.
            id = if ((seen and 1) != 0) {
              input.updateNullableSerializableElement(desc, 0, serializer, id)
            } else {
              input.decodeNullableSerializableElement(desc, 0, serializer)
            }
            seen = seen or 1
          }
          1 -> {
            val serializer = ArrayListSerializer(GeneratedContentPartSerializer)
            contentParts = if ((seen and 2) != 0) {
              // The !! holds because bit 2 is set only after contentParts was assigned from a
              // non-null decode; after both elements, seen is 3.
              input.updateSerializableElement(desc, 1, serializer, contentParts!!)
            } else {
              input.decodeSerializableElement(desc, 1, serializer)
            }
            seen = seen or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
    } else {
      @Suppress("UNCHECKED_CAST")
      id = input.decodeNullableSerializableElement(desc, 0, StringSerializer as KSerializer<String?>)
      // Int.MAX_VALUE has every bit set, so any bit test of the mask reports its element as read.
      contentParts = input.decodeSerializableElement(desc, 1, ArrayListSerializer(GeneratedContentPartSerializer))
      // every element is present
      seen = Int.MAX_VALUE
    }
    input.endStructure(desc)
    return GeneratedBoardPart(seen, id, contentParts, null)
  }

  override fun serialize(encoder: Encoder, value: GeneratedBoardPart) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    GeneratedBoardPart.writeSelf(value, output, desc)
    output.endStructure(desc)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf<KSerializer<*>>(makeNullable(StringSerializer), ArrayListSerializer(GeneratedContentPartSerializer))
}
