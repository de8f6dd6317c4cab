/*
 * Reads and writes an OrderCreatePaymentOnline whose single element, bankCardId, is an optional
 * nullable string. deserialize records in bit 0 of flags whether bankCardId appeared, then hands
 * flags and the value to the OrderCreatePaymentOnline constructor. serialize delegates the element
 * to OrderCreatePaymentOnline.write inside a begin/end structure pair.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.makeNullable

object GeneratedOrderCreatePaymentOnlineSerializer : GeneratedSerializer<OrderCreatePaymentOnline> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedOrderCreatePaymentOnline", this, 1).apply {
            // Passing true marks bankCardId as optional, so the input may omit it.
            addElement("bankCardId", true)
        }

    override fun patch(decoder: Decoder, old: OrderCreatePaymentOnline): OrderCreatePaymentOnline =
        super.patch(decoder, old)

    override fun deserialize(decoder: Decoder): OrderCreatePaymentOnline {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var flags = 0b0
        var bankCardId: String? = null

        // In sequential mode flags becomes 0x7FFFFFFF, so the single bit is set even when the
        // decoded value is null.
        if (dec.decodeSequentially()) {
            bankCardId = dec.decodeNullableSerializableElement(desc, 0, StringSerializer.nullable) as String?
            flags = 0x7FFFFFFF
        } else {
            loop@ while (true) {
                val i = dec.decodeElementIndex(desc)
                when (i) {
                    // -1: no more elements
                    -1 -> break@loop
                    0 -> {
                        // A repeated bankCardId passes the earlier, possibly null, value to
                        // updateNullableSerializableElement. An explicit null still sets bit 0b1,
                        // so null-but-present (flags 1) differs from absent (flags 0).
                        bankCardId = (if (flags and 0b1 != 0b0) dec.updateNullableSerializableElement(desc, 0, StringSerializer.nullable, bankCardId) else dec.decodeNullableSerializableElement(desc, 0, StringSerializer.nullable)) as String?
                        flags = flags or 0b1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(desc)
        return OrderCreatePaymentOnline(flags, bankCardId, null)
    }

    override fun serialize(encoder: Encoder, value: OrderCreatePaymentOnline) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        OrderCreatePaymentOnline.write(value, output, serialDesc)
        output.endStructure(serialDesc)
    }

    /**
     * makeNullable matches the nullable StringSerializer used when decoding index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        makeNullable(StringSerializer)
            )
}
