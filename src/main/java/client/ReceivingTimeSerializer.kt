/*
 * Reads and writes a ReceivingTime of four elements: a required string id, an optional list of
 * leading custom strings, a required WeekWorkTime, and an optional list of trailing custom
 * strings. deserialize records each element seen as a flags bit, bit n for index n, and passes the
 * mask with the values to the ReceivingTime constructor. serialize defers to ReceivingTime.write
 * inside one structure.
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ReceivingTimeSerializer : GeneratedSerializer<ReceivingTime> {

    /**
     * id and workTime are added with false (required) and the two lists with true (optional). The
     * indexes set here drive both the decode switch and childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedReceivingTime", this, 4).apply {
            addElement("id", false)
            addElement("leadingCustomStrings", true)
            addElement("workTime", false)
            addElement("tailingCustomStrings", true)
        }

    override fun patch(decoder: Decoder, old: ReceivingTime): ReceivingTime =
        super.patch(decoder, old)

    override fun deserialize(decoder: Decoder): ReceivingTime {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var flags = 0b0
        var id: String? = null
        var leadingCustomStrings: List<ReceivingTimeCustomString>? = null
        var workTime: WeekWorkTime? = null
        var tailingCustomStrings: List<ReceivingTimeCustomString>? = null

        if (dec.decodeSequentially()) {
            // id is read through decodeStringElement, so it needs no serializer object.
            id = dec.decodeStringElement(desc, 0)
            leadingCustomStrings = dec.decodeSerializableElement(desc, 1, ArrayListSerializer(ReceivingTimeCustomStringSerializer)) as List<ReceivingTimeCustomString>?
            workTime = dec.decodeSerializableElement(desc, 2, WeekWorkTimeSerializer) as WeekWorkTime?
            tailingCustomStrings = dec.decodeSerializableElement(desc, 3, ArrayListSerializer(ReceivingTimeCustomStringSerializer)) as List<ReceivingTimeCustomString>?
            flags = 0x7FFFFFFF
        } else {
            loop@ while (true) {
                val i = dec.decodeElementIndex(desc)
                when (i) {
                    // -1: no more elements
                    -1 -> break@loop
                    0 -> {
                        // A repeated id simply overwrites the earlier one. Unlike the other
                        // elements it has no update path.
                        id = dec.decodeStringElement(desc, 0)
                        flags = flags or 0b1
                    }
                    1 -> {
                        val leadingSerializer = ArrayListSerializer(ReceivingTimeCustomStringSerializer)
                        // The !! on the earlier list is reached only after bit 0b10 was set, which
                        // means a previous decode of this index has already stored a value.
                        leadingCustomStrings = (if (flags and 0b10 != 0b0) dec.updateSerializableElement(desc, 1, leadingSerializer, leadingCustomStrings!!) else dec.decodeSerializableElement(desc, 1, leadingSerializer)) as List<ReceivingTimeCustomString>?
                        flags = flags or 0b10
                    }
                    2 -> {
                        // A repeated WeekWorkTime is merged with the earlier value through
                        // updateSerializableElement.
                        workTime = (if (flags and 0b100 != 0b0) dec.updateSerializableElement(desc, 2, WeekWorkTimeSerializer, workTime!!) else dec.decodeSerializableElement(desc, 2, WeekWorkTimeSerializer)) as WeekWorkTime?
                        flags = flags or 0b100
                    }
                    3 -> {
                        val tailingSerializer = ArrayListSerializer(ReceivingTimeCustomStringSerializer)
                        tailingCustomStrings = (if (flags and 0b1000 != 0b0) dec.updateSerializableElement(desc, 3, tailingSerializer, tailingCustomStrings!!) else dec.decodeSerializableElement(desc, 3, tailingSerializer)) as List<ReceivingTimeCustomString>?
                        flags = flags or 0b1000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(desc)
        // Example: input with id and workTime but no lists gives flags 0b101, so the constructor
        // sees both lists as absent and they stay null.
        return ReceivingTime(
            flags,
            id,
            leadingCustomStrings,
            workTime,
            tailingCustomStrings,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: ReceivingTime) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        ReceivingTime.write(value, output, serialDesc)
        output.endStructure(serialDesc)
    }

    /**
     * The order must match the descriptor. Indexes 1 and 3 use the same kind of list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        ArrayListSerializer(ReceivingTimeCustomStringSerializer),
        WeekWorkTimeSerializer,
        ArrayListSerializer(ReceivingTimeCustomStringSerializer)
            )
}
