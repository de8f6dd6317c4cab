/*
 * Maps Weekday to and from a single string. Decoding accepts only the seven lowercase two-letter
 * day names and throws IllegalArgumentException, naming the input, for anything else; encoding
 * writes the value's toString() result.
 */
package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PrimitiveDescriptor
import kotlinx.serialization.PrimitiveKind
import kotlinx.serialization.SerialDescriptor

public class WeekdaySerializer : KSerializer<Weekday> {
    public override val descriptor: SerialDescriptor = PrimitiveDescriptor("Weekday", PrimitiveKind.STRING)

    /**
     * Matching is exact, so "Mo" or "monday" both throw.
     */
    public override fun deserialize(decoder: Decoder): Weekday = when (val name = decoder.decodeString()) {
        "mo" -> Weekday.Mo
        "tu" -> Weekday.Tu
        "we" -> Weekday.We
        "th" -> Weekday.Th
        "fr" -> Weekday.Fr
        "sa" -> Weekday.Sa
        "su" -> Weekday.Su
        else -> throw IllegalArgumentException("Weekday can not be $name")
    }

    public override fun serialize(encoder: Encoder, value: Weekday): Unit = encoder.encodeString(value.toString())
}
