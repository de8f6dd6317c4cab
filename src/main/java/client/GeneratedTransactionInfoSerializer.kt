package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * All four fields are nullable strings; indices 0..3 match the seen bits 0x1, 0x2, 0x4 and 0x8.
 */
object GeneratedTransactionInfoSerializer : GeneratedSerializer<GeneratedTransactionInfo> {
    override val descriptor: SerialDescriptor =
        kotlinx.serialization.u0.i1("client.GeneratedTransactionInfo", this, 4).apply {
            i("countryCode", true)
            i("currencyCode", true)
            i("totalPriceStatus", true)
            i("totalPrice", true)
        }

    override fun deserialize(decoder: Decoder): GeneratedTransactionInfo {
        val desc = descriptor
        val input = decoder.a(desc)
        var countryCode: String?
        var currencyCode: String?
        var totalPriceStatus: String?
        var totalPrice: String?
        var seen: Int
        if (!input.m()) {
            seen = 0
            // A field missing from the input stays null and its bit stays clear.
            countryCode = null
            currencyCode = null
            totalPriceStatus = null
            totalPrice = null
            while (true) {
                val index = input.i(desc)
                if (index == -1) break
                when (index) {
                    0 -> {
                        // When a field's bit is already set, it was read earlier, so its earlier
                        // value goes to J instead of a fresh read through f. The bit is set only
                        // after the read, which keeps this test correct for the next repeat.
                        countryCode = if ((seen and 0x1) != 0) {
                            input.J(desc, 0, StringSerializer, countryCode)
                        } else {
                            input.f(desc, 0, StringSerializer)
                        }
                        seen = seen or 0x1
                    }
                    1 -> {
                        currencyCode = if ((seen and 0x2) != 0) {
                            input.J(desc, 1, StringSerializer, currencyCode)
                        } else {
                            input.f(desc, 1, StringSerializer)
                        }
                        seen = seen or 0x2
                    }
                    2 -> {
                        totalPriceStatus = if ((seen and 0x4) != 0) {
                            input.J(desc, 2, StringSerializer, totalPriceStatus)
                        } else {
                            input.f(desc, 2, StringSerializer)
                        }
                        seen = seen or 0x4
                    }
                    3 -> {
                        totalPrice = if ((seen and 0x8) != 0) {
                            input.J(desc, 3, StringSerializer, totalPrice)
                        } else {
                            input.f(desc, 3, StringSerializer)
                        }
                        seen = seen or 0x8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            // Int.MAX_VALUE sets every bit, marking all four fields as read; each is read once in
            // declared order.
            seen = Int.MAX_VALUE
            countryCode = input.f(desc, 0, StringSerializer)
            currencyCode = input.f(desc, 1, StringSerializer)
            totalPriceStatus = input.f(desc, 2, StringSerializer)
            totalPrice = input.f(desc, 3, StringSerializer)
        }
        input.c(desc)
        return GeneratedTransactionInfo(seen, countryCode, currencyCode, totalPriceStatus, totalPrice, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        kotlinx.serialization.u0.y0.a(StringSerializer),
        kotlinx.serialization.u0.y0.a(StringSerializer),
        kotlinx.serialization.u0.y0.a(StringSerializer),
        kotlinx.serialization.u0.y0.a(StringSerializer),
    )

    override fun serialize(encoder: Encoder, value: GeneratedTransactionInfo) {
        val desc = descriptor
        val output = encoder.a(desc)
        GeneratedTransactionInfo.write(value, output, desc)
        output.c(desc)
    }
}
