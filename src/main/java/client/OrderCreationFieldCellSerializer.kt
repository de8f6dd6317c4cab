/*
 * Reads and writes GeneratedOrderCreationFieldCell, made of a string id and an
 * OrderCreationOptionalField. deserialize reads both by index or in fixed order and records
 * arrivals in a bit mask. It passes the mask and values to the GeneratedOrderCreationFieldCell
 * constructor. serialize delegates to its writeSelf.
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

object GeneratedOrderCreationFieldCellSerializer : GeneratedSerializer<GeneratedOrderCreationFieldCell> {

  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationFieldCell", this, 2).apply {
        // The flag is false for both elements, so the descriptor marks id and field as required,
        // unlike the optional elements of the other serializers here.
        addElement("id", false)
        addElement("field", false)
      }

  override fun deserialize(decoder: Decoder): GeneratedOrderCreationFieldCell {
    val desc = descriptor
    val input = decoder.beginStructure(desc)
    var id: String? = null
    var field: OrderCreationOptionalField? = null
    // bit mask of the elements that were read
    var seen = 0
    if (!input.decodeSequentially()) {
      loop@ while (true) {
        when (val index = input.decodeElementIndex(desc)) {
          // end of the structure
          -1 -> break@loop
          0 -> {
            id = input.decodeStringElement(desc, 0)
            seen = seen or 1
          }
          1 -> {
            val serializer = OrderCreationOptionalFieldSerializer
            // A repeated field key passes the earlier value to the update call; the !! relies on
            // bit 2 being set only after field was assigned.
            field = if ((seen and 2) != 0) {
              input.updateSerializableElement(desc, 1, serializer, field!!)
            } else {
              input.decodeSerializableElement(desc, 1, serializer)
            }
            seen = seen or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
    } else {
      id = input.decodeStringElement(desc, 0)
      field = input.decodeSerializableElement(desc, 1, OrderCreationOptionalFieldSerializer)
      // every element is present
      seen = Int.MAX_VALUE
    }
    input.endStructure(desc)
    // seen is 3 when both elements arrived and 1 when only id did; the mask is passed on
    // unchanged.
    return GeneratedOrderCreationFieldCell(seen, id, field, null)
  }

  override fun serialize(encoder: Encoder, value: GeneratedOrderCreationFieldCell) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    GeneratedOrderCreationFieldCell.writeSelf(value, output, desc)
    output.endStructure(desc)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf<KSerializer<*>>(StringSerializer, OrderCreationOptionalFieldSerializer)
}
