/*
 * Reads and writes GeneratedLocalization, made of a list of LocalLocalization entries and a
 * default locale key string. deserialize reads both elements by index, or in fixed order for
 * sequential decoders, and tracks arrivals in a bit mask. It passes the mask and values to the
 * GeneratedLocalization constructor. serialize delegates to GeneratedLocalization.writeSelf.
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

object LocalizationSerializer : GeneratedSerializer<GeneratedLocalization> {

  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("client.GeneratedLocalization", this, 2).apply {
        // Both elements are flagged optional, so either may be absent from input.
        addElement("locales", true)
        addElement("defaultLocaleKey", true)
      }

  override fun deserialize(decoder: Decoder): GeneratedLocalization {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var locales: List<LocalLocalization>? = null
    var defaultLocaleKey: String? = null
    // bit mask of the elements that were read
    var seen = 0
    if (!input.decodeSequentially()) {
      loop@ while (true) {
        when (val index = input.decodeElementIndex(desc)) {
          // end of the structure
          -1 -> break@loop
          0 -> {
            val serializer = ArrayListSerializer(LocalLocalizationSerializer)
            // A repeated locales key updates the list read earlier instead of replacing it; the !!
            // relies on bit 1 being set only after a non-null decode.
            locales = if ((seen and 1) != 0) {
              input.updateSerializableElement(desc, 0, serializer, locales!!)
            } else {
              input.decodeSerializableElement(desc, 0, serializer)
            }
            seen = seen or 1
          }
          1 -> {
            // A plain string element is read with no update form, so a repeated key overwrites the
            // earlier value; reading both elements gives seen 3.
            defaultLocaleKey = input.decodeStringElement(desc, 1)
            seen = seen or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
    } else {
      locales = input.decodeSerializableElement(desc, 0, ArrayListSerializer(LocalLocalizationSerializer))
      defaultLocaleKey = input.decodeStringElement(desc, 1)
      // every element is present
      seen = Int.MAX_VALUE
    }
    input.endStructure(desc)
    return GeneratedLocalization(seen, locales, defaultLocaleKey, null)
  }

  override fun serialize(encoder: Encoder, value: GeneratedLocalization) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    GeneratedLocalization.writeSelf(value, output, desc)
    output.endStructure(desc)
  }

  /**
   * The order mirrors the descriptor: element 0 is the list and element 1 is the string.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf<KSerializer<*>>(ArrayListSerializer(LocalLocalizationSerializer), StringSerializer)
}
