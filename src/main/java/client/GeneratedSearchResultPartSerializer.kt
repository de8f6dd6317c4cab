/*
 * Decodes and encodes GeneratedSearchResultPart, whose id is a nullable string and whose
 * contentParts is a list of GeneratedContentPart. Both elements are optional, so input with
 * neither yields a mask of 0 and nulls for both values; supplying defaults is left to
 * GeneratedSearchResultPart's mask-taking constructor. Encoding goes through
 * GeneratedSearchResultPart.write$Self, wrapped in beginStructure and endStructure.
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
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.makeNullable

object GeneratedSearchResultPartSerializer : GeneratedSerializer<GeneratedSearchResultPart> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("client.GeneratedSearchResultPart", this, 2).apply {
      addElement("id", true)
      addElement("contentParts", true)
    }

  override fun deserialize(decoder: Decoder): GeneratedSearchResultPart {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var id: String? = null
    var contentParts: List<GeneratedContentPart>? = null
    // Bit n is set once element n has been read
    var seenFields = 0
    if (!input.decodeSequentially()) {
      loop@ while (true) {
        when (val index = input.decodeElementIndex(desc)) {
          CompositeDecoder.READ_DONE -> break@loop
          0 -> {
            // id uses nullable decoding, so an explicit null is a valid value distinct from
            // absence. It sets bit 1 while id stays null, and a repeat passes that null to the
            // update call without !!.
            id = if ((seenFields and 1) != 0) {
              input.updateNullableSerializableElement(desc, 0, StringSerializer.nullable, id)
            } else {
              input.decodeNullableSerializableElement(desc, 0, StringSerializer.nullable)
            }
            seenFields = seenFields or 1
          }
          1 -> {
            val contentPartsSerializer = ArrayListSerializer(GeneratedContentPartSerializer)
            // Unlike id, contentParts decodes non-null, so the !! on a repeat relies on bit 2
            // being set only after a successful decode.
            contentParts = if ((seenFields and 2) != 0) {
              input.updateSerializableElement(desc, 1, contentPartsSerializer, contentParts!!)
            } else {
              input.decodeSerializableElement(desc, 1, contentPartsSerializer)
            }
            seenFields = seenFields or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
    } else {
      id = input.decodeNullableSerializableElement(desc, 0, StringSerializer.nullable)
      contentParts = input.decodeSerializableElement(
        desc,
        1,
        ArrayListSerializer(GeneratedContentPartSerializer)
      )
      // Sequential formats supply both elements, so every bit is set.
      seenFields = Int.MAX_VALUE
    }
    input.endStructure(desc)
    return GeneratedSearchResultPart(seenFields, id, contentParts, null)
  }

  override fun serialize(encoder: Encoder, value: GeneratedSearchResultPart) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    GeneratedSearchResultPart.`write$Self`(value, output, desc)
    output.endStructure(desc)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // makeNullable(StringSerializer) mirrors the StringSerializer.nullable used for element 0
    // while decoding.
    return arrayOf(
      makeNullable(StringSerializer),
      ArrayListSerializer(GeneratedContentPartSerializer)
    )
  }

}
