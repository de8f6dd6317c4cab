/*
 * Converts PaymentMethod to and from five elements, each a nullable payment variant with its own
 * serializer. deserialize collects the variants the input holds, either by asking the decoder for
 * indices until it returns -1 or, for sequential formats, by reading indices 0 to 4 in order. It
 * tracks the decoded variants in a bitmask that goes with the values to PaymentMethod's marker
 * constructor. serialize leaves element writing to PaymentMethod.write$Self.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object PaymentMethodSerializer : GeneratedSerializer<PaymentMethod> {
    /**
     * All five elements are declared optional, so any subset, including none, may appear. The
     * indices must stay aligned with deserialize and childSerializers.
     */
    final override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedPaymentMethod", this, 5).apply {
        addElement("noAction", true)
        addElement("sber", true)
        addElement("online", true)
        addElement("googlePay", true)
        addElement("applePay", true)
    }

    final override fun deserialize(decoder: Decoder): PaymentMethod {
        val desc = descriptor
        val beginStructure = decoder.beginStructure(desc)
        // Every variant starts as null; a variant that never appears stays null and its bit stays
        // clear.
        var noAction: NoActionPaymentMethod? = null
        var sber: GeneratedSberPaymentMethod? = null
        var onlinePayment: GeneratedOnlinePaymentMethod? = null
        var googlePay: GooglePayPaymentMethod? = null
        var applePay: GeneratedApplePayPaymentMethod? = null
        // Bitmask of the elements that were decoded
        var seen = 0
        if (!beginStructure.decodeSequentially()) {
            var decoding = true
            while (decoding) {
                val index = beginStructure.decodeElementIndex(desc)
                when (index) {
                    -1 -> decoding = false
                    0 -> {
                        // A repeated noAction element goes to updateNullableSerializableElement
                        // with the earlier value, leaving the format to combine or replace it. An
                        // explicit null in the input still sets the bit, so a present null and an
                        // absent element differ only in seen.
                        noAction = (if (seen and 1 != 0) beginStructure.updateNullableSerializableElement(desc, index, GeneratedNoActionPaymentMethod.nullable, noAction) else beginStructure.decodeNullableSerializableElement(desc, index, GeneratedNoActionPaymentMethod.nullable))
                        seen = seen or 1
                    }
                    1 -> {
                        sber = (if (seen and 2 != 0) beginStructure.updateNullableSerializableElement(desc, index, SberPaymentMethodSerializer.nullable, sber) else beginStructure.decodeNullableSerializableElement(desc, index, SberPaymentMethodSerializer.nullable))
                        seen = seen or 2
                    }
                    2 -> {
                        onlinePayment = (if (seen and 4 != 0) beginStructure.updateNullableSerializableElement(desc, index, OnlinePaymentMethodSerializer.nullable, onlinePayment) else beginStructure.decodeNullableSerializableElement(desc, index, OnlinePaymentMethodSerializer.nullable))
                        seen = seen or 4
                    }
                    3 -> {
                        googlePay = (if (seen and 8 != 0) beginStructure.updateNullableSerializableElement(desc, index, GooglePayPaymentMethodSerializer.nullable, googlePay) else beginStructure.decodeNullableSerializableElement(desc, index, GooglePayPaymentMethodSerializer.nullable))
                        seen = seen or 8
                    }
                    4 -> {
                        applePay = (if (seen and 16 != 0) beginStructure.updateNullableSerializableElement(desc, index, ApplePayPaymentMethodSerializer.nullable, applePay) else beginStructure.decodeNullableSerializableElement(desc, index, ApplePayPaymentMethodSerializer.nullable))
                        seen = seen or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            noAction = beginStructure.decodeNullableSerializableElement(desc, 0, GeneratedNoActionPaymentMethod.nullable)
            sber = beginStructure.decodeNullableSerializableElement(desc, 1, SberPaymentMethodSerializer.nullable)
            onlinePayment = beginStructure.decodeNullableSerializableElement(desc, 2, OnlinePaymentMethodSerializer.nullable)
            googlePay = beginStructure.decodeNullableSerializableElement(desc, 3, GooglePayPaymentMethodSerializer.nullable)
            applePay = beginStructure.decodeNullableSerializableElement(desc, 4, ApplePayPaymentMethodSerializer.nullable)
            // Sequential decoding reads every element
            seen = Int.MAX_VALUE
        }
        beginStructure.endStructure(desc)
        // Example: input carrying only sber and applePay gives seen = 2 or 16 = 18, and input with
        // no variants gives 0. The sequential path passes Int.MAX_VALUE instead, setting every
        // bit.
        return PaymentMethod(seen, noAction, sber, onlinePayment, googlePay, applePay, null)
    }

    final override fun serialize(encoder: Encoder, value: PaymentMethod) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        // Only opening and closing the structure happen here; write$Self on PaymentMethod writes
        // the elements in between.
        PaymentMethod.`write$Self`(value, beginStructure, desc)
        beginStructure.endStructure(desc)
    }

    /**
     * Same order as the descriptor, and every entry is the nullable form because any variant may
     * be null.
     */
    final override fun childSerializers(): Array<KSerializer<*>> = arrayOf(GeneratedNoActionPaymentMethod.nullable, SberPaymentMethodSerializer.nullable, OnlinePaymentMethodSerializer.nullable, GooglePayPaymentMethodSerializer.nullable, ApplePayPaymentMethodSerializer.nullable)
}
