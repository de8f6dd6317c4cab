/*
 * Encodes and decodes PaymentOnline as three optional string elements: payUrl, successUrl and
 * failedUrl. Encoding delegates to PaymentOnline.writeSelf. Decoding stores each string by index,
 * sets one mask bit per element read, and passes the strings and the mask to the PaymentOnline
 * mask constructor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PaymentOnlineSerializer : GeneratedSerializer<PaymentOnline> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedPaymentOnline", this, 3).apply {
            addElement("payUrl", true)
            addElement("successUrl", true)
            addElement("failedUrl", true)
    }

    override fun serialize(encoder: Encoder, value: PaymentOnline) {
        val output = encoder.beginStructure(descriptor)
        PaymentOnline.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PaymentOnline {
         var propMask: Int = 0
         // A local stays null for any element the input omits, and its bit in propMask stays clear
         // as well.
         var prop0: String? = null; var prop1: String? = null; var prop2: String? = null

        val input = decoder.beginStructure(descriptor)
        // When the decoder reads sequentially, all three strings are taken in declaration order
        // and the mask is set to all ones.
        if (input.decodeSequentially()) {
            // all elements come in declaration order
            prop0 = input.decodeStringElement(descriptor, 0)
            prop1 = input.decodeStringElement(descriptor, 1)
            prop2 = input.decodeStringElement(descriptor, 2)
            propMask = Int.MAX_VALUE
        } else {
        while(true) {

            val index = input.decodeElementIndex(descriptor)

            if (index == CompositeDecoder.READ_DONE) {
                break
            } else if (index == 0) {
                prop0 = input.decodeStringElement(descriptor, 0)
                propMask = propMask or 0x1
            } else if (index == 1) {
                prop1 = input.decodeStringElement(descriptor, 1)
                propMask = propMask or 0x2
            } else if (index == 2) {
                // A repeated key overwrites the earlier string, and the bit is simply set again.
                prop2 = input.decodeStringElement(descriptor, 2)
                propMask = propMask or 0x4
            } else {
                // Indices beyond 2 have no element in the descriptor, so decoding is aborted.
                throw UnknownFieldException(index)
            }
        }

        }
        input.endStructure(descriptor)

        // Mask example: only "payUrl" and "failedUrl" give 0x1 or 0x4 = 0x5, so successUrl is
        // passed on as absent.
        return PaymentOnline(propMask, prop0, prop1, prop2, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())
}
