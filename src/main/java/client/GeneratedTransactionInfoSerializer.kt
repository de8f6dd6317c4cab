/*
 * Converts GeneratedTransactionInfo to and from a structure of four optional, nullable strings:
 * countryCode, currencyCode, totalPriceStatus and totalPrice. deserialize gathers the fields
 * either as the decoder reports their indices or all in order. It tracks which ones arrived in a
 * bitmask and passes that mask, with the values, to the model's constructor. serialize places the
 * model's own write function between beginStructure and endStructure, so this descriptor fixes the
 * names and indices that both directions share.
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

object GeneratedTransactionInfoSerializer : GeneratedSerializer<GeneratedTransactionInfo> {
    override val descriptor: SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedTransactionInfo", this, 4).apply {
            // true marks each element as optional, so input that omits any of the four keys can
            // still be decoded.
            addElement("countryCode", true)
            addElement("currencyCode", true)
            addElement("totalPriceStatus", true)
            addElement("totalPrice", true)
        }

    override fun deserialize(decoder: Decoder): GeneratedTransactionInfo {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var countryCode: String?
        var currencyCode: String?
        var totalPriceStatus: String?
        var totalPrice: String?
        var seen: Int
        // Keyed path: every field starts as null and seen starts at 0. The loop ends when
        // decodeElementIndex returns -1, and any index outside 0..3 aborts with
        // UnknownFieldException.
        if (!input.decodeSequentially()) {
            seen = 0
            countryCode = null
            currencyCode = null
            totalPriceStatus = null
            totalPrice = null
            while (true) {
                val index = input.decodeElementIndex(desc)
                if (index == -1) break
                when (index) {
                    0 -> {
                        // If bit 0x1 is already set, the key has appeared before, so the update
                        // call receives the earlier value. Otherwise the value is decoded fresh.
                        // In both cases a JSON null is accepted because the serializer is
                        // nullable.
                        countryCode = if ((seen and 0x1) != 0) {
                            input.updateNullableSerializableElement(desc, 0, StringSerializer.nullable, countryCode)
                        } else {
                            input.decodeNullableSerializableElement(desc, 0, StringSerializer.nullable)
                        }
                        seen = seen or 0x1
                    }
                    1 -> {
                        currencyCode = if ((seen and 0x2) != 0) {
                            input.updateNullableSerializableElement(desc, 1, StringSerializer.nullable, currencyCode)
                        } else {
                            input.decodeNullableSerializableElement(desc, 1, StringSerializer.nullable)
                        }
                        seen = seen or 0x2
                    }
                    2 -> {
                        totalPriceStatus = if ((seen and 0x4) != 0) {
                            input.updateNullableSerializableElement(desc, 2, StringSerializer.nullable, totalPriceStatus)
                        } else {
                            input.decodeNullableSerializableElement(desc, 2, StringSerializer.nullable)
                        }
                        seen = seen or 0x4
                    }
                    3 -> {
                        totalPrice = if ((seen and 0x8) != 0) {
                            input.updateNullableSerializableElement(desc, 3, StringSerializer.nullable, totalPrice)
                        } else {
                            input.decodeNullableSerializableElement(desc, 3, StringSerializer.nullable)
                        }
                        // Once all four keys have been read, seen is 0xF. A payload with only
                        // currencyCode and totalPrice ends at 0x2 or 0x8 = 0xA, and the other two
                        // fields stay null.
                        seen = seen or 0x8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            // The sequential path reads all four elements in index order and sets every bit of
            // seen to mark them present.
            seen = Int.MAX_VALUE
            countryCode = input.decodeNullableSerializableElement(desc, 0, StringSerializer.nullable)
            currencyCode = input.decodeNullableSerializableElement(desc, 1, StringSerializer.nullable)
            totalPriceStatus = input.decodeNullableSerializableElement(desc, 2, StringSerializer.nullable)
            totalPrice = input.decodeNullableSerializableElement(desc, 3, StringSerializer.nullable)
        }
        input.endStructure(desc)
        return GeneratedTransactionInfo(seen, countryCode, currencyCode, totalPriceStatus, totalPrice, null)
    }

    /**
     * The entries follow descriptor order and are nullable, matching the nullable element decoding
     * above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        kotlinx.serialization.internal.makeNullable(StringSerializer),
        kotlinx.serialization.internal.makeNullable(StringSerializer),
        kotlinx.serialization.internal.makeNullable(StringSerializer),
        kotlinx.serialization.internal.makeNullable(StringSerializer),
    )

    override fun serialize(encoder: Encoder, value: GeneratedTransactionInfo) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        GeneratedTransactionInfo.write(value, output, desc)
        output.endStructure(desc)
    }
}
