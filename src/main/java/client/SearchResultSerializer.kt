/*
 * Converts GeneratedSearchResult to and from a three-element structure where id and contentParts
 * are marked optional and settings is required. serialize hands element writing to the companion
 * write function inside beginStructure and endStructure. deserialize reads all elements in order
 * when the decoder supports it. Otherwise it loops on decodeElementIndex until -1, stores each
 * element, sets its bit in a seen mask and throws UnknownFieldException for any other index.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable

internal object SearchResultSerializer : kotlinx.serialization.internal.GeneratedSerializer<GeneratedSearchResult> {
  override val descriptor: kotlinx.serialization.SerialDescriptor =
    kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedSearchResult", this, 3).apply {
      addElement("id", true)
      addElement("settings", false)
      addElement("contentParts", true)
    }
  override fun serialize(encoder: kotlinx.serialization.Encoder, value: GeneratedSearchResult) {
    val output = encoder.beginStructure(descriptor)
    GeneratedSearchResult.write(value, output, descriptor)
    output.endStructure(descriptor)
  }
  override fun deserialize(decoder: kotlinx.serialization.Decoder): GeneratedSearchResult {
    val input = decoder.beginStructure(descriptor)
    // Bit 1 marks id, 2 settings and 4 contentParts; the mask reaches the GeneratedSearchResult
    // constructor together with the values.
    var seen = 0
    var id: String? = null
    var settings: GeneratedSearchSettings? = null
    var contentParts: List<GeneratedContentPart>? = null
    if (input.decodeSequentially()) {
      val d0 = kotlinx.serialization.internal.StringSerializer
      // id uses a nullable string serializer, so an explicit null in the input is accepted.
      id = input.decodeNullableSerializableElement(descriptor, 0, d0.nullable)
      settings = input.decodeSerializableElement(descriptor, 1, SearchSettingsSerializer)
      val e2d = kotlinx.serialization.internal.ArrayListSerializer(GeneratedContentPartSerializer)
      contentParts = input.decodeSerializableElement(descriptor, 2, e2d)
      // sequential decoding reads every element
      seen = Int.MAX_VALUE
    } else {
      loop@ while (true) {
        val idx = input.decodeElementIndex(descriptor)
        when (idx) {
          // -1: no more elements
          -1 -> break@loop
          0 -> {
            val d0 = kotlinx.serialization.internal.StringSerializer
            id = if ((seen and 1) != 0) input.updateNullableSerializableElement(descriptor, 0, d0.nullable, id) else input.decodeNullableSerializableElement(descriptor, 0, d0.nullable)
            seen = seen or 1
          }

          1 -> {
            // When settings occurs more than once, the earlier object is passed to
            // updateSerializableElement together with the new occurrence.
            settings = if ((seen and 2) != 0) input.updateSerializableElement(descriptor, 1, SearchSettingsSerializer, settings!!) else input.decodeSerializableElement(descriptor, 1, SearchSettingsSerializer)
            seen = seen or 2
          }

          2 -> {
            val e2d = kotlinx.serialization.internal.ArrayListSerializer(GeneratedContentPartSerializer)
            contentParts = if ((seen and 4) != 0) input.updateSerializableElement(descriptor, 2, e2d, contentParts!!) else input.decodeSerializableElement(descriptor, 2, e2d)
            seen = seen or 4
          }

          else -> throw kotlinx.serialization.UnknownFieldException(idx)
        }
      }
    }
    input.endStructure(descriptor)
    // For example, input containing only settings produces seen 2, leaving id and contentParts
    // null for the constructor to resolve.
    return GeneratedSearchResult(seen, id, settings, contentParts, null)
  }
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    // Listed in index order; the first entry is nullable to match how id is decoded.
    return arrayOf(kotlinx.serialization.internal.makeNullable(kotlinx.serialization.internal.StringSerializer), SearchSettingsSerializer, kotlinx.serialization.internal.ArrayListSerializer(GeneratedContentPartSerializer))
  }
}
