/*
 * Reads and writes WeekWorkTime as a structure of a String id and two lists: regular day work
 * times and exception day work times. Each list is handled by ArrayListSerializer around its
 * element serializer. deserialize fills the three values plus a seen bit mask (1 for id, 2 for
 * regular, 4 for exceptions) and passes them to the WeekWorkTime constructor. serialize delegates
 * element writing to WeekWorkTime.write inside a structure opened with this descriptor.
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
import kotlinx.serialization.internal.StringSerializer

object WeekWorkTimeSerializer: GeneratedSerializer<WeekWorkTime> {
    /**
     * id is required while the two lists are optional, so either list key may be absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedWeekWorkTime", this, 3).apply {
        addElement("id",false)
        addElement("regular",true)
        addElement("exceptions",true)
    }

    /**
     * Entries follow element index order: index 1 uses the regular-day serializer and index 2 the
     * exception-day serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, ArrayListSerializer(GeneratedRegularDayWorkTimeSerializer), ArrayListSerializer(ExceptionDayWorkTimeSerializer))

    override fun deserialize(decoder: Decoder): WeekWorkTime {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var regular: List<RegularDayWorkTime>? = null
        var exceptions: List<GeneratedExceptionDayWorkTime>? = null
        // Bit i is set once element i has been read
        var seen = 0


        // Sequential decoding reads id and both lists in order and marks every field as read with
        // Int.MAX_VALUE.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor,0)
            regular = compositeDecoder.decodeSerializableElement(descriptor,1, ArrayListSerializer(GeneratedRegularDayWorkTimeSerializer))
            exceptions = compositeDecoder.decodeSerializableElement(descriptor,2, ArrayListSerializer(ExceptionDayWorkTimeSerializer))
            seen = Int.MAX_VALUE
        } else {
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor,0)
                        seen = seen or 1
                    }
                    1 -> {
                        val serializer = ArrayListSerializer(GeneratedRegularDayWorkTimeSerializer)
                        // When the regular key repeats, bit 2 is already set, so regular holds the
                        // list decoded earlier and the !! cannot fail. The update call receives
                        // that list instead of decoding a fresh one.
                        regular = if ((seen and 2) != 0) {
                            compositeDecoder.updateSerializableElement(descriptor,1, serializer, regular!!)
                        } else {
                            compositeDecoder.decodeSerializableElement(descriptor,1, serializer)
                        }
                        seen = seen or 2
                    }
                    2 -> {
                        val serializer = ArrayListSerializer(ExceptionDayWorkTimeSerializer)
                        // The exceptions key follows the same rule with bit 4.
                        exceptions = if ((seen and 4) != 0) {
                            compositeDecoder.updateSerializableElement(descriptor,2, serializer, exceptions!!)
                        } else {
                            compositeDecoder.decodeSerializableElement(descriptor,2, serializer)
                        }
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For input holding only id and exceptions, bits 1 and 4 are set. So seen is 5, and
        // regular is null when the constructor receives it.
        return WeekWorkTime(seen, id, regular, exceptions, null)
    }




    override fun serialize(encoder: Encoder, value: WeekWorkTime) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        WeekWorkTime.write(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
