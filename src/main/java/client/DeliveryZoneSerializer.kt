/*
 * Converts DeliveryZone to and from kotlinx.serialization structures with three elements: id,
 * title and a nullable receivingTimeId. Decoding collects the elements into locals plus a bit mask
 * of which ones arrived, then passes both to a DeliveryZone constructor. Encoding hands the
 * element writes to DeliveryZone.writeSelf between beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.makeNullable

object DeliveryZoneSerializer : GeneratedSerializer<DeliveryZone> {
  /**
   * Element order fixes the indices 0, 1 and 2 used in deserialize and childSerializers; the
   * boolean marks title and receivingTimeId as optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedDeliveryZone", this, 3).apply {
    addElement("id", false)
    addElement("title", true)
    addElement("receivingTimeId", true)
  }

  override fun deserialize(decoder: Decoder): DeliveryZone {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var id: String? = null
    var title: String? = null
    var receivingTimeId: String? = null
    // Bit mask of the elements read so far.
    var seen = 0
    // Sequential formats read all three elements in order; others report indices one by one until
    // -1.
    if (!input.decodeSequentially()) {
      while (true) {
        val index = input.decodeElementIndex(desc)
        if (index == -1) {
          break
        }
        when (index) {
          0 -> {
            id = input.decodeStringElement(desc, 0)
            seen = seen or 1
          }
          1 -> {
            title = input.decodeStringElement(desc, 1)
            seen = seen or 2
          }
          2 -> {
            // A repeated receivingTimeId (bit 4 already set) is merged with the earlier value
            // rather than decoded fresh.
            receivingTimeId = if (seen and 4 != 0) {
              input.updateNullableSerializableElement(desc, 2, StringSerializer.nullable, receivingTimeId)
            } else {
              input.decodeNullableSerializableElement(desc, 2, StringSerializer.nullable)
            }
            seen = seen or 4
          }
          else -> throw UnknownFieldException(index)
        }
      }
    } else {
      id = input.decodeStringElement(desc, 0)
      title = input.decodeStringElement(desc, 1)
      receivingTimeId = input.decodeNullableSerializableElement(desc, 2, StringSerializer.nullable)
      // Setting every bit marks all elements as read.
      seen = Int.MAX_VALUE
    }
    input.endStructure(desc)
    // For example, input with only id and title gives seen = 3, and receivingTimeId stays null.
    return DeliveryZone(seen, id, title, receivingTimeId, null)
  }

  override fun serialize(encoder: Encoder, value: DeliveryZone) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    DeliveryZone.writeSelf(value, output, desc)
    output.endStructure(desc)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(StringSerializer, StringSerializer, makeNullable(StringSerializer))
}
