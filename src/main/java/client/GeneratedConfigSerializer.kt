/*
 * Reads and writes GeneratedConfig as a two-element structure, with tabs at index 0 and
 * localization at index 1. Decoding takes one of two paths. The sequential path reads both
 * elements in order. The indexed path loops over the element indices the decoder reports until it
 * signals the end. Encoding hands the element writes to GeneratedConfig.writeSelf, between
 * beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GeneratedConfigSerializer : GeneratedSerializer<GeneratedConfig> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("client.GeneratedConfig", GeneratedConfigSerializer, 2).apply {
        // The true flag marks tabs as optional, and a tabs element that never arrives becomes an
        // empty list.
        addElement("tabs", true)
        // Localization is required: if no value for it was decoded, deserialize throws
        // MissingFieldException.
        addElement("localization", false)
      }

  override fun deserialize(decoder: Decoder): GeneratedConfig {
    val input = decoder.beginStructure(descriptor)
    var tabs: List<GeneratedTab>? = null
    var localization: GeneratedLocalization? = null
    // In sequential mode both elements are read in descriptor order with no index checks, so index
    // 0 must be the tab list and index 1 the localization.
    if (input.decodeSequentially()) {
      tabs = input.decodeSerializableElement(descriptor, 0, ListSerializer(GeneratedTabSerializer))
      localization = input.decodeSerializableElement(descriptor, 1, LocalizationSerializer)
    } else {
      while (true) {
        val index = input.decodeElementIndex(descriptor)
        // READ_DONE ends the loop, and any index other than 0 or 1 throws UnknownFieldException.
        if (index == CompositeDecoder.READ_DONE) break
        // An element read a second time updates the value read before
        when (index) {
          0 -> {
            val tabsSerializer = ListSerializer(GeneratedTabSerializer)
            val previousTabs = tabs
            tabs = if (previousTabs != null) {
              input.updateSerializableElement(descriptor, 0, tabsSerializer, previousTabs)
            } else {
              input.decodeSerializableElement(descriptor, 0, tabsSerializer)
            }
          }
          1 -> {
            val previousLocalization = localization
            localization = if (previousLocalization != null) {
              input.updateSerializableElement(descriptor, 1, LocalizationSerializer, previousLocalization)
            } else {
              input.decodeSerializableElement(descriptor, 1, LocalizationSerializer)
            }
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure is called after the last element is read and before the result is built, so a
    // missing localization is reported only after the structure is closed.
    input.endStructure(descriptor)
    return GeneratedConfig(
        tabs = tabs ?: emptyList(),
        localization = localization ?: throw MissingFieldException("localization")
    )
  }

  override fun serialize(encoder: Encoder, value: GeneratedConfig) {
    val output = encoder.beginStructure(descriptor)
    GeneratedConfig.writeSelf(value, output, descriptor)
    output.endStructure(descriptor)
  }

  /**
   * The entries follow descriptor order: the list of tabs for index 0, then the localization for
   * index 1.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(GeneratedTabSerializer), LocalizationSerializer)
}
