/*
 * Converts GeneratedShopsCluster to and from kotlinx.serialization structures with two required
 * elements, id and location. Decoding gathers them into locals and a bit mask, then builds the
 * value through a GeneratedShopsCluster constructor. Encoding hands the element writes to
 * GeneratedShopsCluster.writeSelf between beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ShopsClusterSerializer : GeneratedSerializer<GeneratedShopsCluster> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedShopsCluster", this, 2).apply {
    addElement("id", false)
    addElement("location", false)
  }

  override fun deserialize(decoder: Decoder): GeneratedShopsCluster {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var id: String? = null
    var location: GeneratedLocation? = null
    // Bit mask of the elements read so far.
    var seen = 0
    // Sequential formats read id and then location; others report indices until -1.
    if (!input.decodeSequentially()) {
      while (true) {
        val index = input.decodeElementIndex(desc)
        if (index == -1) {
          break
        }
        when (index) {
          0 -> {
            // A repeated id simply overwrites the earlier string.
            id = input.decodeStringElement(desc, 0)
            seen = seen or 1
          }
          1 -> {
            // A repeated location is instead merged into the earlier GeneratedLocation by
            // LocationSerializer; bit 2 guarantees that the cast holds.
            location = if (seen and 2 != 0) {
              input.updateSerializableElement(desc, 1, LocationSerializer, location as GeneratedLocation)
            } else {
              input.decodeSerializableElement(desc, 1, LocationSerializer)
            }
            seen = seen or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
    } else {
      id = input.decodeStringElement(desc, 0)
      location = input.decodeSerializableElement(desc, 1, LocationSerializer)
      seen = Int.MAX_VALUE
    }
    input.endStructure(desc)
    // For example, a body with only location gives seen = 2 and leaves id null.
    return GeneratedShopsCluster(seen, id, location, null)
  }

  override fun serialize(encoder: Encoder, value: GeneratedShopsCluster) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    GeneratedShopsCluster.writeSelf(value, output, desc)
    output.endStructure(desc)
  }

  /**
   * Order matches the descriptor: index 0 is a string and index 1 a location.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, LocationSerializer)
}
