/*
 * Reads and writes a TimeSpanRange as a two-element structure, handing each element to
 * TimeSpanSerializer so every span travels as a millisecond count. The descriptor from
 * TimeSpanRangeDescriptorBuilder fixes the indices: 0 for the start, 1 for the nullable end.
 * Decoding loops over element indices until the decoder signals READ_DONE.
 */
package ru.syneren.eshop.entity.shops

import com.soywiz.klock.TimeSpan

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable

object TimeSpanRangeSerializer : KSerializer<TimeSpanRange> {
    override val descriptor: SerialDescriptor = SerialDescriptor("TimeSpanRange", builder = TimeSpanRangeDescriptorBuilder)

    override fun deserialize(decoder: Decoder): TimeSpanRange {
        val decoder = decoder.beginStructure(descriptor)
        var startSpan: TimeSpan? = null
        var endSpan: TimeSpan? = null

        // Elements may come in whatever order the format yields, so each index is dispatched as it
        // arrives; any index other than 0 or 1 aborts with SerializationException.
        while (true) {
            val index = decoder.decodeElementIndex(descriptor)

            when (index) {
                CompositeDecoder.READ_DONE -> {
                    decoder.endStructure(descriptor)
                    break
                }
                0 -> startSpan = decoder.decodeSerializableElement(descriptor, index, TimeSpanSerializer)
                1 -> endSpan = decoder.decodeNullableSerializableElement(descriptor, index, TimeSpanSerializer.nullable)
                else -> throw SerializationException("Unknown index $index")
            }
        }

        // If index 0 never arrived, startSpan is still null and the !! throws; a missing end
        // simply stays null.
        return TimeSpanRange(startSpan = startSpan!!, endSpan = endSpan)
    }

    override fun patch(decoder: Decoder, old: TimeSpanRange): TimeSpanRange {
        return super.patch(decoder, old)
    }

    override fun serialize(encoder: Encoder, value: TimeSpanRange) {
        val encoder = encoder.beginStructure(descriptor)

        encoder.encodeSerializableElement(descriptor, 0, TimeSpanSerializer, value.startSpan)
        encoder.encodeNullableSerializableElement(descriptor, 1, TimeSpanSerializer, value.endSpan)

        encoder.endStructure(descriptor)
    }

}
