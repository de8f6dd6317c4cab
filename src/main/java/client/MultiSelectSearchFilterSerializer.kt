/*
 * Converts GeneratedMultiSelectSearchFilter to and from a three-element structure whose elements
 * title, initialValueIds and values are all marked optional. Encoding opens a structure, lets the
 * class's companion write function emit the elements, then closes it. Decoding reads the three
 * elements in index order when the decoder allows sequential reading. Otherwise it loops over the
 * indices the decoder reports and records each one as a bit in a seen mask. The mask and the raw
 * values then go to the class's constructor, which decides what absent elements become.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

internal object MultiSelectSearchFilterSerializer : kotlinx.serialization.internal.GeneratedSerializer<GeneratedMultiSelectSearchFilter> {
  override val descriptor: kotlinx.serialization.SerialDescriptor =
    kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedMultiSelectSearchFilter", this, 3).apply {
      addElement("title", true)
      addElement("initialValueIds", true)
      addElement("values", true)
    }

  override fun serialize(encoder: kotlinx.serialization.Encoder, value: GeneratedMultiSelectSearchFilter) {
    val output = encoder.beginStructure(descriptor)
    GeneratedMultiSelectSearchFilter.write(value, output, descriptor)
    output.endStructure(descriptor)
  }
  override fun deserialize(decoder: kotlinx.serialization.Decoder): GeneratedMultiSelectSearchFilter {
    val input = decoder.beginStructure(descriptor)
    // Bit n is set once element n has been read: 1 for title, 2 for the ids, 4 for values.
    var seen = 0
    var title: String? = null
    var defaultValueIds: List<String>? = null
    var values: List<MultiSelectSearchFilterValue>? = null
    if (input.decodeSequentially()) {
      title = input.decodeStringElement(descriptor, 0)
      val e2d = kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer)
      defaultValueIds = input.decodeSerializableElement(descriptor, 1, e2d)
      val e2d1 = kotlinx.serialization.internal.ArrayListSerializer(MultiSelectSearchFilterValueSerializer)
      values = input.decodeSerializableElement(descriptor, 2, e2d1)
      // sequential decoding reads every element
      seen = Int.MAX_VALUE
    } else {
      loop@ while (true) {
        val idx = input.decodeElementIndex(descriptor)
        when (idx) {
          // -1: no more elements
          -1 -> break@loop
          0 -> {
            title = input.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }

          1 -> {
            val e2d = kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer)
            // If index 1 appears twice in the input, the list from the first occurrence is handed
            // to updateSerializableElement rather than decoded again.
            defaultValueIds = if ((seen and 2) != 0) input.updateSerializableElement(descriptor, 1, e2d, defaultValueIds!!) else input.decodeSerializableElement(descriptor, 1, e2d)
            seen = seen or 2
          }

          2 -> {
            val e2d1 = kotlinx.serialization.internal.ArrayListSerializer(MultiSelectSearchFilterValueSerializer)
            values = if ((seen and 4) != 0) input.updateSerializableElement(descriptor, 2, e2d1, values!!) else input.decodeSerializableElement(descriptor, 2, e2d1)
            seen = seen or 4
          }

          else -> throw kotlinx.serialization.UnknownFieldException(idx)
        }
      }
    }
    input.endStructure(descriptor)
    // For example, input holding only values yields seen 4, so the constructor sees title and the
    // ids as absent.
    return GeneratedMultiSelectSearchFilter(seen, title, defaultValueIds, values, null)
  }
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
    return arrayOf(kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.ArrayListSerializer(kotlinx.serialization.internal.StringSerializer), kotlinx.serialization.internal.ArrayListSerializer(MultiSelectSearchFilterValueSerializer))
  }
}
