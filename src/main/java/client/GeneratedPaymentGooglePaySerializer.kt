/*
 * Converts PaymentGooglePay to and from an encoder's element stream, using a six-element
 * descriptor in which every element is optional and nullable. deserialize either loops over the
 * indices the decoder reports or, when the decoder is sequential, reads indices 0 to 5 in order;
 * both paths use the same nullable serializer for each index. Each read sets one bit of a mask,
 * which goes with the six values and a null marker to PaymentGooglePay's eight-argument
 * constructor. serialize hands element writing to PaymentGooglePay.write between beginStructure
 * and endStructure.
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

public object GeneratedPaymentGooglePaySerializer : GeneratedSerializer<PaymentGooglePay> {
    override val descriptor: SerialDescriptor
    init {
        // The count 6 must equal the number of addElement calls that follow, since each call takes
        // the next index.
        val serialDesc = PluginGeneratedSerialDescriptor("client.GeneratedPaymentGooglePay", this, 6)
        // Every element is added with isOptional set to true, so the input may leave any of them
        // out.
        serialDesc.addElement("baseRequest", true)
        serialDesc.addElement("paymentGateway", true)
        serialDesc.addElement("allowedCardNetworks", true)
        serialDesc.addElement("allowedCardAuthMethods", true)
        serialDesc.addElement("transactionInfo", true)
        serialDesc.addElement("merchantName", true)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): PaymentGooglePay {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Each bit of i marks a field that was read
        var i = 0
        // All six values start as null; a field the input never mentions stays null and its mask
        // bit stays clear.
        var baseRequest: GeneratedBaseRequest? = null
        var paymentGateway: PaymentGatewayInfo? = null
        var allowedCardNetworks: List<String>? = null
        var allowedCardAuthMethods: List<String>? = null
        var transactionInfo: GeneratedTransactionInfo? = null
        var merchantName: String? = null
        // On this path elements can arrive in any order, and an element seen twice goes through
        // the update call with its earlier value.
        if (!input.decodeSequentially()) {
            loop@while (true) {
                // An index of -1 ends the loop; an index outside 0 to 5 throws
                // UnknownFieldException.
                when (val idx = input.decodeElementIndex(serialDesc)) {
                    (-1) -> break@loop
                    0 -> {
                        // A set bit 0b1 means baseRequest was decoded before, so its earlier
                        // value, which may be null, is passed to
                        // updateNullableSerializableElement.
                        baseRequest = (if ((i and 0b1) != 0) input.updateNullableSerializableElement(serialDesc,
                                0, GeneratedBaseRequestSerializer.nullable, baseRequest)
                                else input.decodeNullableSerializableElement(serialDesc, 0, GeneratedBaseRequestSerializer.nullable))
                        i = i or 0b1
                    }
                    1 -> {
                        paymentGateway = (if ((i and 0b10) != 0) input.updateNullableSerializableElement(serialDesc,
                                1, PaymentGatewaySerializer.nullable, paymentGateway)
                            else input.decodeNullableSerializableElement(serialDesc, 1, PaymentGatewaySerializer.nullable))
                        i = i or 0b10
                    }
                    2 -> {
                        // Elements 2 and 3 use the same list-of-String serializer; their bits,
                        // 0b100 and 0b1000, keep them apart in the mask.
                        allowedCardNetworks = (if ((i and 0b100) != 0) input.updateNullableSerializableElement(serialDesc,
                                2, ArrayListSerializer(StringSerializer).nullable, allowedCardNetworks)
                                else input.decodeNullableSerializableElement(serialDesc, 2, ArrayListSerializer(StringSerializer).nullable))
                        i = i or 0b100
                    }
                    3 -> {
                        allowedCardAuthMethods = (if ((i and 0b1000) != 0) input.updateNullableSerializableElement(serialDesc,
                                3, ArrayListSerializer(StringSerializer).nullable, allowedCardAuthMethods)
                            else input.decodeNullableSerializableElement(serialDesc, 3, ArrayListSerializer(StringSerializer).nullable))
                        i = i or 0b1000
                    }
                    4 -> {
                        // Bit values double with each index: index 4 uses 0b10000, which is 16.
                        transactionInfo = (if ((i and 0b10000) != 0) input.updateNullableSerializableElement(serialDesc,
                                4, GeneratedTransactionInfoSerializer.nullable, transactionInfo)
                                else input.decodeNullableSerializableElement(serialDesc, 4, GeneratedTransactionInfoSerializer.nullable))
                        i = i or 0b10000
                    }
                    5 -> {
                        // Index 5 sets 0b100000, which is 32. After all six elements are read in
                        // the loop, the mask is 0b111111, which is 63.
                        merchantName = (if ((i and 0b100000) != 0) input.updateNullableSerializableElement(serialDesc,
                                5, StringSerializer.nullable, merchantName)
                                else input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.nullable))
                        i = i or 0b100000
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        } else {
            // The sequential path never calls update; it reads each index once, in descriptor
            // order.
            baseRequest = input.decodeNullableSerializableElement(serialDesc, 0, GeneratedBaseRequestSerializer.nullable)
            paymentGateway = input.decodeNullableSerializableElement(serialDesc, 1, PaymentGatewaySerializer.nullable)
            allowedCardNetworks = input.decodeNullableSerializableElement(serialDesc, 2, ArrayListSerializer(StringSerializer).nullable)
            allowedCardAuthMethods = input.decodeNullableSerializableElement(serialDesc, 3, ArrayListSerializer(StringSerializer).nullable)
            transactionInfo = input.decodeNullableSerializableElement(serialDesc, 4, GeneratedTransactionInfoSerializer.nullable)
            merchantName = input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.nullable)
            // Int.MAX_VALUE sets every bit, including the six used here, so all fields count as
            // read.
            i = Int.MAX_VALUE
        }
        input.endStructure(serialDesc)
        // After the mask, the arguments follow index order; the final null is the marker
        // parameter.
        return PaymentGooglePay(i, baseRequest, paymentGateway, allowedCardNetworks, allowedCardAuthMethods, transactionInfo, merchantName, null)
    }
    override fun serialize(encoder: Encoder, `value`: PaymentGooglePay) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // PaymentGooglePay.write must use the same indices, 0 to 5, as this descriptor.
        PaymentGooglePay.write(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
    /**
     * The order must match indices 0 to 5. Every entry goes through makeNullable, like the six nullable
     * decodes above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        makeNullable(GeneratedBaseRequestSerializer),
        makeNullable(PaymentGatewaySerializer),
        makeNullable(ArrayListSerializer(StringSerializer)),
        makeNullable(ArrayListSerializer(StringSerializer)),
        makeNullable(GeneratedTransactionInfoSerializer),
        makeNullable(StringSerializer)
    )
}
