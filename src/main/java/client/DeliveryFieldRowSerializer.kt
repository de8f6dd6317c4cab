/*
 * Converts a DeliveryFieldRow to and from any kotlinx.serialization format as a single optional
 * element, cells, which is a list of field cells. deserialize reads elements through a
 * CompositeDecoder and records in the seen1 bitmask which ones arrived. It then builds the row,
 * falling back to an empty list when cells never appeared. serialize writes cells only when the
 * list is non-empty or the encoder asks for defaults. The descriptor, the index 0 used in both
 * directions and childSerializers must stay in step.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DeliveryFieldRowSerializer: GeneratedSerializer<client.DeliveryFieldRow> {
    /**
     * The true flag marks cells as optional, so input without it is accepted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.DeliveryFieldRow", this, 1).apply {
        addElement("cells", true)
    }

    override fun deserialize(decoder: Decoder): client.DeliveryFieldRow {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        var inputCells: List<client.GeneratedOrderCreationFieldCell>? = null
        var seen1: Int = 0
        // In non-sequential mode the loop takes indices in any order until READ_DONE, and any
        // index other than 0 raises UnknownFieldException.
        if(!compositeDecoder.decodeSequentially()) loop@ while(true) {
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                CompositeDecoder.READ_DONE -> {
                    break@loop
                }
                0 -> {
                    val cellsSerializer = ArrayListSerializer(GeneratedOrderCreationFieldCellSerializer)
                    // A second cells element passes the list already read to
                    // updateSerializableElement, so the decoder can combine the two instead of
                    // dropping the first.
                    if((seen1 and 0x1) != 0) {
                        inputCells = compositeDecoder.updateSerializableElement(serialDesc, 0, cellsSerializer, inputCells!!)
                    } else {
                        inputCells = compositeDecoder.decodeSerializableElement(serialDesc, 0, cellsSerializer)
                        seen1 = seen1 or 0x1
                    }
                }
                else -> throw UnknownFieldException(index)
            }
        } else {
            // In sequential mode the single element is read directly, and seen1 gets every bit set
            // so the default fallback below does not apply.
            inputCells = compositeDecoder.decodeSerializableElement(serialDesc, 0, ArrayListSerializer(GeneratedOrderCreationFieldCellSerializer))
            seen1 = 0x7fffffff}
        compositeDecoder.endStructure(serialDesc)
        // Optional elements that were not read take their default values.
        return DeliveryFieldRow(
            if((seen1 and 0x1) != 0) inputCells!! else emptyList()
        )
    }

    override fun serialize(encoder: Encoder, value: DeliveryFieldRow) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        with(value) {
            // List equality compares contents, so any empty list counts as the default. Example: a
            // row with no cells writes nothing under default settings, and decoding that back
            // leaves bit 0 of seen1 clear, which yields emptyList().
            if((cells != emptyList<client.GeneratedOrderCreationFieldCell>()) || compositeEncoder.shouldEncodeElementDefault(serialDesc, 0)) compositeEncoder.encodeSerializableElement(serialDesc, 0, ArrayListSerializer(GeneratedOrderCreationFieldCellSerializer), cells)
        }
        compositeEncoder.endStructure(serialDesc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(ArrayListSerializer(GeneratedOrderCreationFieldCellSerializer))
    }
}
