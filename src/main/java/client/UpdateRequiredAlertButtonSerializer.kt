/*
 * Reads and writes UpdateRequiredAlertButton, made of a title string and a link string.
 * deserialize reads both by index or in fixed order and records arrivals in a bit mask. It passes
 * the mask and values to the UpdateRequiredAlertButton constructor. serialize delegates to its
 * writeSelf.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GeneratedUpdateRequiredAlertButtonSerializer : GeneratedSerializer<UpdateRequiredAlertButton> {

  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("client.GeneratedUpdateRequiredAlertButton", this, 2).apply {
        // Both elements are flagged optional, so a button may arrive with only a title or only a
        // link.
        addElement("title", true)
        addElement("link", true)
      }

  override fun deserialize(decoder: Decoder): UpdateRequiredAlertButton {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var title: String? = null
    var link: String? = null
    // bit mask of the elements that were read
    var seen = 0
    if (!input.decodeSequentially()) {
      loop@ while (true) {
        when (val index = input.decodeElementIndex(desc)) {
          // end of the structure
          -1 -> break@loop
          0 -> {
            // Strings are read directly with no update form, so a repeated key overwrites the
            // earlier value.
            title = input.decodeStringElement(desc, 0)
            seen = seen or 1
          }
          1 -> {
            link = input.decodeStringElement(desc, 1)
            seen = seen or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
    } else {
      title = input.decodeStringElement(desc, 0)
      link = input.decodeStringElement(desc, 1)
      // every element is present
      seen = Int.MAX_VALUE
    }
    input.endStructure(desc)
    // With only link read, seen is 2 and title stays null when passed on.
    return UpdateRequiredAlertButton(seen, title, link, null)
  }

  override fun serialize(encoder: Encoder, value: UpdateRequiredAlertButton) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    UpdateRequiredAlertButton.writeSelf(value, output, desc)
    output.endStructure(desc)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf<KSerializer<*>>(StringSerializer, StringSerializer)
}
