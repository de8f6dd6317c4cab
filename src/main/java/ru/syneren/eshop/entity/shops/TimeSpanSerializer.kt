/*
 * Maps a klock TimeSpan to a single LONG of milliseconds and back; TimeSpanRangeSerializer uses it
 * for both ends of a range.
 */
package ru.syneren.eshop.entity.shops

import com.soywiz.klock.TimeSpan
import com.soywiz.klock.milliseconds

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PrimitiveDescriptor
import kotlinx.serialization.PrimitiveKind
import kotlinx.serialization.SerialDescriptor

object TimeSpanSerializer : KSerializer<TimeSpan> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("TimeSpan", PrimitiveKind.LONG)

    override fun deserialize(decoder: Decoder): TimeSpan {
        val source = decoder.decodeLong()
        return source.milliseconds
    }

    override fun patch(decoder: Decoder, old: TimeSpan): TimeSpan {
        return super.patch(decoder, old)
    }

    override fun serialize(encoder: Encoder, value: TimeSpan) {
        // Only a whole-millisecond Long is written, so any fraction of a millisecond is not kept;
        // deserialize rebuilds the span from that count.
        encoder.encodeLong(value.millisecondsLong)
    }
}
