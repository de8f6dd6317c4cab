/*
 * Reads and writes PaymentSummaryItem as a structure of two nullable strings: label at index 0 and
 * value at index 1. Decoding tracks a presence mask alongside the values and passes both to
 * PaymentSummaryItem's four-argument constructor. Encoding delegates element output to
 * PaymentSummaryItem.write. The descriptor is registered as
 * client.GeneratedPaymentApplePay_paymentSummaryItems, not under this object's own name.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.makeNullable

object PaymentApplePaySummaryItemsSerializer : GeneratedSerializer<PaymentSummaryItem> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedPaymentApplePay_paymentSummaryItems", this, 2).apply {
            addElement("label", true)
            addElement("value", true)
        }

    /**
     * Both children are wrapped with makeNullable, so an explicit null for label or value is
     * accepted rather than rejected by the string decoder.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            makeNullable(StringSerializer),
            makeNullable(StringSerializer)
        )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PaymentSummaryItem {
        return decoder.beginStructure(descriptor).let {
            val desc = descriptor
            var readIndex = 0
            var label: String? = null
            var value: String? = null
            if (!it.decodeSequentially()) {
                var reading = true
                while (reading) {
                    when (val index = it.decodeElementIndex(desc)) {
                        -1 -> reading = false
                        0 -> {
                            // The unchecked cast lets StringSerializer be passed where the
                            // nullable element calls expect KSerializer<String?>.
                            val serializer = StringSerializer as KSerializer<String?>
                            label = if ((2 and readIndex) != 0 && false) null else if ((1 and readIndex) != 0) it.updateNullableSerializableElement(desc, 0, serializer, label) else it.decodeNullableSerializableElement(desc, 0, serializer)
                            readIndex = readIndex or 1
                        }
                        1 -> {
                            val serializer = StringSerializer as KSerializer<String?>
                            // When value has already been read (bit 2 set), a repeated key goes
                            // through updateNullableSerializableElement with the earlier value
                            // instead of a fresh decode.
                            value = if ((2 and readIndex) != 0) it.updateNullableSerializableElement(desc, 1, serializer, value) else it.decodeNullableSerializableElement(desc, 1, serializer)
                            readIndex = readIndex or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            } else {
                label = it.decodeNullableSerializableElement(desc, 0, StringSerializer as KSerializer<String?>)
                value = it.decodeNullableSerializableElement(desc, 1, StringSerializer as KSerializer<String?>)
                // Sequential decoding reads index 0 then 1 without index lookups. Int.MAX_VALUE
                // marks both elements as read.
                readIndex = Int.MAX_VALUE
            }
            it.endStructure(desc)
            PaymentSummaryItem(readIndex, label, value, null)
        }

    }

    override fun serialize(encoder: Encoder, value: PaymentSummaryItem) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        PaymentSummaryItem.write(value, output, desc)
        output.endStructure(desc)
    }

}
