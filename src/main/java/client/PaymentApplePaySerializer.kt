/*
 * Reads and writes a PaymentApplePay made of six optional, nullable elements: summary items,
 * gateway info, allowed card networks, merchant capabilities, country code and currency code.
 * deserialize collects them into locals and sets one flags bit per element seen, bit n for index
 * n. It then passes flags and all six values to the PaymentApplePay constructor. serialize wraps
 * PaymentApplePay.write between beginStructure and endStructure, and childSerializers lists one
 * nullable serializer per index, in the descriptor's order.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.makeNullable

object PaymentApplePaySerializer : GeneratedSerializer<PaymentApplePay> {

    /**
     * All six elements are added with true, so any of them may be absent from the input. Indexes 0
     * to 5 follow this order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedPaymentApplePay", this, 6).apply {
            addElement("paymentSummaryItems", true)
            addElement("paymentGateway", true)
            addElement("allowedCardNetworks", true)
            addElement("merchantCapabilities", true)
            addElement("countryCode", true)
            addElement("currencyCode", true)
        }

    override fun patch(decoder: Decoder, old: PaymentApplePay): PaymentApplePay =
        super.patch(decoder, old)

    override fun deserialize(decoder: Decoder): PaymentApplePay {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var flags = 0b0
        var paymentSummaryItems: List<PaymentApplePaySummaryItem>? = null
        var paymentGateway: PaymentGatewayInfo? = null
        var allowedCardNetworks: List<String>? = null
        var merchantCapabilities: MerchantCapability? = null
        var countryCode: String? = null
        var currencyCode: String? = null

        // Sequential decoding reads all six elements in index order, each once, so flags is set to
        // all ones instead of being built bit by bit.
        if (dec.decodeSequentially()) {
            paymentSummaryItems = dec.decodeNullableSerializableElement(desc, 0, ArrayListSerializer(PaymentApplePaySummaryItemsSerializer).nullable) as List<PaymentApplePaySummaryItem>?
            paymentGateway = dec.decodeNullableSerializableElement(desc, 1, PaymentGatewaySerializer.nullable) as PaymentGatewayInfo?
            allowedCardNetworks = dec.decodeNullableSerializableElement(desc, 2, ArrayListSerializer(StringSerializer).nullable) as List<String>?
            merchantCapabilities = dec.decodeNullableSerializableElement(desc, 3, MerchantCapabilitiesSerializer.nullable) as MerchantCapability?
            countryCode = dec.decodeNullableSerializableElement(desc, 4, StringSerializer.nullable) as String?
            currencyCode = dec.decodeNullableSerializableElement(desc, 5, StringSerializer.nullable) as String?
            flags = 0x7FFFFFFF
        } else {
            // In this mode elements may arrive in any order or repeat. The loop runs until
            // decodeElementIndex reports -1 and throws UnknownFieldException for any index above
            // 5.
            loop@ while (true) {
                val i = dec.decodeElementIndex(desc)
                when (i) {
                    // -1: no more elements
                    -1 -> break@loop
                    0 -> {
                        // The summary-item list serializer is rebuilt each time this index is
                        // seen. Once bit 0b1 is set, updateNullableSerializableElement receives
                        // the earlier list instead of decoding a fresh one.
                        val itemsSerializer = ArrayListSerializer(PaymentApplePaySummaryItemsSerializer)
                        paymentSummaryItems = (if (flags and 0b1 != 0b0) dec.updateNullableSerializableElement(desc, 0, itemsSerializer.nullable, paymentSummaryItems) else dec.decodeNullableSerializableElement(desc, 0, itemsSerializer.nullable)) as List<PaymentApplePaySummaryItem>?
                        flags = flags or 0b1
                    }
                    1 -> {
                        // A gateway seen twice has its earlier value, possibly null, passed to the
                        // update call.
                        paymentGateway = (if (flags and 0b10 != 0b0) dec.updateNullableSerializableElement(desc, 1, PaymentGatewaySerializer.nullable, paymentGateway) else dec.decodeNullableSerializableElement(desc, 1, PaymentGatewaySerializer.nullable)) as PaymentGatewayInfo?
                        flags = flags or 0b10
                    }
                    2 -> {
                        val networksSerializer = ArrayListSerializer(StringSerializer)
                        allowedCardNetworks = (if (flags and 0b100 != 0b0) dec.updateNullableSerializableElement(desc, 2, networksSerializer.nullable, allowedCardNetworks) else dec.decodeNullableSerializableElement(desc, 2, networksSerializer.nullable)) as List<String>?
                        flags = flags or 0b100
                    }
                    // Index 3 uses bit 0b1000, the bit position matching its index.
                    3 -> {
                        merchantCapabilities = (if (flags and 0b1000 != 0b0) dec.updateNullableSerializableElement(desc, 3, MerchantCapabilitiesSerializer.nullable, merchantCapabilities) else dec.decodeNullableSerializableElement(desc, 3, MerchantCapabilitiesSerializer.nullable)) as MerchantCapability?
                        flags = flags or 0b1000
                    }
                    4 -> {
                        countryCode = (if (flags and 0b10000 != 0b0) dec.updateNullableSerializableElement(desc, 4, StringSerializer.nullable, countryCode) else dec.decodeNullableSerializableElement(desc, 4, StringSerializer.nullable)) as String?
                        flags = flags or 0b10000
                    }
                    // Example: input holding only countryCode and currencyCode leaves flags at
                    // 0b110000, so indexes 0 to 3 reach the constructor marked absent and their
                    // locals stay null.
                    5 -> {
                        currencyCode = (if (flags and 0b100000 != 0b0) dec.updateNullableSerializableElement(desc, 5, StringSerializer.nullable, currencyCode) else dec.decodeNullableSerializableElement(desc, 5, StringSerializer.nullable)) as String?
                        flags = flags or 0b100000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // endStructure runs once after all elements are consumed, in either mode.
        dec.endStructure(desc)
        return PaymentApplePay(
            flags,
            paymentSummaryItems,
            paymentGateway,
            allowedCardNetworks,
            merchantCapabilities,
            countryCode,
            currencyCode,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: PaymentApplePay) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        PaymentApplePay.write(value, output, serialDesc)
        output.endStructure(serialDesc)
    }

    /**
     * Each entry is wrapped with makeNullable to match the nullable serializers used in
     * deserialize, and the entries must stay in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        makeNullable(ArrayListSerializer(PaymentApplePaySummaryItemsSerializer)),
        makeNullable(PaymentGatewaySerializer),
        makeNullable(ArrayListSerializer(StringSerializer)),
        makeNullable(MerchantCapabilitiesSerializer),
        makeNullable(StringSerializer),
        makeNullable(StringSerializer)
            )
}
