/*
 * Converts GeneratedIntervalSearchFilter to and from a seven-element serial structure for
 * kotlinx.serialization. Encoding opens one structure and hands the writing of each field to
 * GeneratedIntervalSearchFilter.writeSelf before closing it. Decoding takes one of two paths. If
 * the decoder supports sequential decoding, it reads all seven elements in declared order.
 * Otherwise it loops over whatever element indices the format reports and records each one it sees
 * as a bit in a mask. The raw values and that mask then go to the GeneratedIntervalSearchFilter
 * constructor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object IntervalSearchFilterSerializer : GeneratedSerializer<GeneratedIntervalSearchFilter> {
    /**
     * The order of these elements fixes the indices used by deserialize and childSerializers.
     * minTitle, maxTitle and measure are optional (true), while initialMin, initialMax, min and
     * max are required (false).
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedIntervalSearchFilter", this, 7).apply {
            addElement("minTitle", true)
            addElement("maxTitle", true)
            addElement("initialMin", false)
            addElement("initialMax", false)
            addElement("min", false)
            addElement("max", false)
            addElement("measure", true)
        }

    override fun serialize(encoder: Encoder, value: GeneratedIntervalSearchFilter) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        GeneratedIntervalSearchFilter.writeSelf(value, output, desc)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): GeneratedIntervalSearchFilter {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit i of seen0 is set once element i has been decoded; for example, input holding only
        // min and max sets bits 4 and 5, giving 0b110000 = 48.
        var seen0: Int = 0
        var local0: String? = null
        var local1: String? = null
        var local2: Long = 0L
        var local3: Long = 0L
        var local4: Long = 0L
        var local5: Long = 0L
        var local6: String? = null

        // The sequential branch runs only when the decoder promises every element in declared
        // order, so indices 0 to 6 are read directly with no presence checks.
        if (!input.decodeSequentially()) {
            mainLoop@while (true) {
                when (val index = input.decodeElementIndex(desc)) {
                    // READ_DONE ends the loop, and any element missing from the input keeps its
                    // initial null or 0L with its bit left clear.
                    CompositeDecoder.READ_DONE -> break@mainLoop
                    0 -> {
                        local0 = input.decodeStringElement(desc, index)
                        seen0 = seen0 or 0b1
                    }
                    1 -> {
                        local1 = input.decodeStringElement(desc, index)
                        seen0 = seen0 or 0b10
                    }
                    2 -> {
                        local2 = input.decodeLongElement(desc, index)
                        seen0 = seen0 or 0b100
                    }
                    3 -> {
                        local3 = input.decodeLongElement(desc, index)
                        seen0 = seen0 or 0b1000
                    }
                    4 -> {
                        local4 = input.decodeLongElement(desc, index)
                        seen0 = seen0 or 0b10000
                    }
                    5 -> {
                        local5 = input.decodeLongElement(desc, index)
                        seen0 = seen0 or 0b100000
                    }
                    6 -> {
                        local6 = input.decodeStringElement(desc, index)
                        seen0 = seen0 or 0b1000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            local0 = input.decodeStringElement(desc, 0)
            local1 = input.decodeStringElement(desc, 1)
            local2 = input.decodeLongElement(desc, 2)
            local3 = input.decodeLongElement(desc, 3)
            local4 = input.decodeLongElement(desc, 4)
            local5 = input.decodeLongElement(desc, 5)
            local6 = input.decodeStringElement(desc, 6)
            // Every bit is set, so all seven elements count as present.
            seen0 = Int.MAX_VALUE
        }
        input.endStructure(desc)
        return GeneratedIntervalSearchFilter(seen0, local0, local1, local2, local3, local4, local5, local6, null)
    }

    /**
     * The order must match the descriptor: String serializers at indices 0, 1 and 6 and Long
     * serializers at indices 2 to 5.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf(
        StringSerializer,
        StringSerializer,
        LongSerializer,
        LongSerializer,
        LongSerializer,
        LongSerializer,
        StringSerializer
    )
}
