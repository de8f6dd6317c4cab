/*
 * Serializes and deserializes LocalizationPlurals, which has six plural-category strings, zero
 * through other, at descriptor indexes 0 to 5. Encoding opens a structure, hands it to
 * LocalizationPlurals.writeSelf and then closes it. Decoding reads all six elements in order when
 * the decoder allows sequential reading. Otherwise it loops over element indexes until READ_DONE
 * and records in a bit mask which elements have arrived. Only element 1 is a non-null String; the
 * other five are nullable.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LocalizationPluralsSerializer : GeneratedSerializer<LocalizationPlurals> {
    /**
     * All six elements are marked optional, so input may leave any of them out, and a missing one
     * keeps its starting value.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedLocalizationPlurals", this, 6).apply {
        addElement("zero", true)
        addElement("one", true)
        addElement("two", true)
        addElement("few", true)
        addElement("many", true)
        addElement("other", true)
    }

    override fun serialize(encoder: Encoder, value: LocalizationPlurals) {
        encoder.beginStructure(descriptor).run {
            LocalizationPlurals.writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): LocalizationPlurals = decoder.beginStructure(descriptor).run  {
        // Bit values 1, 2, 4, 8, 16 and 32 stand for indexes 0 to 5; for example, reading zero and
        // then few leaves 1 or 8 = 9.
        var seenFields = 0
        var zero: String? = null
        // one starts as an empty string, so it stays empty when absent, while the other five stay
        // null.
        var one = ""
        var two: String? = null
        var few: String? = null
        var many: String? = null
        var other: String? = null
        // Sequential mode decodes every element by fixed index without asking decodeElementIndex
        // which comes next.
        if (decodeSequentially()) {
            zero = decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable)
            one = decodeStringElement(descriptor, 1)
            two = decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable)
            few = decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable)
            many = decodeNullableSerializableElement(descriptor, 4, String.serializer().nullable)
            other = decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable)
        } else {
            // a field met a second time updates the value read before
            while (true) when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.READ_DONE -> break
                0 -> {
                    zero = if ((seenFields and 1) != 0) updateNullableSerializableElement(descriptor, 0, String.serializer().nullable, zero) else decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable)
                    seenFields = seenFields or 1
                }
                1 -> {
                    // Element 1 is decoded afresh each time, so a repeated one simply replaces the
                    // earlier string instead of being updated.
                    one = decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    two = if ((seenFields and 4) != 0) updateNullableSerializableElement(descriptor, 2, String.serializer().nullable, two) else decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable)
                    seenFields = seenFields or 4
                }
                3 -> {
                    few = if ((seenFields and 8) != 0) updateNullableSerializableElement(descriptor, 3, String.serializer().nullable, few) else decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable)
                    seenFields = seenFields or 8
                }
                4 -> {
                    many = if ((seenFields and 16) != 0) updateNullableSerializableElement(descriptor, 4, String.serializer().nullable, many) else decodeNullableSerializableElement(descriptor, 4, String.serializer().nullable)
                    seenFields = seenFields or 16
                }
                5 -> {
                    other = if ((seenFields and 32) != 0) updateNullableSerializableElement(descriptor, 5, String.serializer().nullable, other) else decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable)
                    seenFields = seenFields or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after every element has been consumed, and the result is
        // built after that.
        endStructure(descriptor)
        LocalizationPlurals(
            zero,
            one,
            two,
            few,
            many,
            other,
        )
    }

    /**
     * The order matches descriptor indexes 0 to 5, and only index 1 is non-nullable, as in the
     * decoding above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )
}
