/*
 * Reads and writes Payment as three optional, nullable elements: online (index 0), googlePay
 * (index 1) and applePay (index 2). deserialize keeps one local per element and a bit mask with
 * one bit per element (1, 2 and 4), then passes both to Payment's five-argument constructor.
 * serialize opens a structure, lets Payment.write emit the elements, and closes it. The
 * descriptor, childSerializers and the when branches must agree on this index order.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PaymentSerializer : GeneratedSerializer<Payment> {

    /**
     * All three elements are optional, so an empty object decodes with every local still null and
     * mask 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedPayment", this, 3).apply {
            addElement("online", isOptional = true)
            addElement("googlePay", isOptional = true)
            addElement("applePay", isOptional = true)
        }

    override fun patch(decoder: Decoder, old: Payment): Payment {
        return super.patch(decoder, old)
    }

    override fun deserialize(decoder: Decoder): Payment {
        var online: PaymentOnline? = null
        var googlePay: PaymentGooglePay? = null
        var applePay: PaymentApplePay? = null
        // Bit mask of the elements that were read.
        var decode_index = 0
        var input = decoder
        var desc = descriptor
        var composite = input.beginStructure(desc)
        // Sequential mode: the format guarantees all three elements in order, so each is read in
        // turn and the mask becomes Int.MAX_VALUE, meaning all elements were seen.
        if (composite.decodeSequentially()) {
            online = composite.decodeNullableSerializableElement(desc, 0, PaymentOnline.serializer().nullable)
            googlePay = composite.decodeNullableSerializableElement(desc, 1, PaymentGooglePay.serializer().nullable)
            applePay = composite.decodeNullableSerializableElement(desc, 2, PaymentApplePay.serializer().nullable)
            decode_index = Int.MAX_VALUE
        } else {
            var decode_flag = true
            while (decode_flag) {

                // Out-of-order mode: each returned index selects a branch, and READ_DONE ends the
                // loop. For example, input holding only googlePay runs branch 1 once and leaves
                // the mask at 2.
                val index = composite.decodeElementIndex(desc)
                when (index) {
                    CompositeDecoder.READ_DONE -> decode_flag = false
                    0 -> {
                        // When online was already read (bit 1 set), its earlier value goes to
                        // updateNullableSerializableElement, so a repeated key is handled as an
                        // update rather than a fresh decode.
                        online = if ((decode_index and 1) != 0) {
                            composite.updateNullableSerializableElement(desc, 0, PaymentOnline.serializer().nullable, online)
                        } else {
                            composite.decodeNullableSerializableElement(desc, 0, PaymentOnline.serializer().nullable)
                        }
                        decode_index = decode_index or 1
                    }
                    1 -> {
                        // Same repeat check as above, using bit 2 for googlePay.
                        googlePay = if ((decode_index and 2) != 0) {
                            composite.updateNullableSerializableElement(desc, 1, PaymentGooglePay.serializer().nullable, googlePay)
                        } else {
                            composite.decodeNullableSerializableElement(desc, 1, PaymentGooglePay.serializer().nullable)
                        }
                        decode_index = decode_index or 2
                    }
                    2 -> {
                        // Same repeat check, using bit 4 for applePay. A mask of 7 means all three
                        // elements were present.
                        applePay = if ((decode_index and 4) != 0) {
                            composite.updateNullableSerializableElement(desc, 2, PaymentApplePay.serializer().nullable, applePay)
                        } else {
                            composite.decodeNullableSerializableElement(desc, 2, PaymentApplePay.serializer().nullable)
                        }
                        decode_index = decode_index or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The decoder's structure must be closed before the object is built.
        composite.endStructure(desc)
        // Elements whose bit is clear reach the constructor as null together with their mask, and
        // a null marker argument goes last.
        return Payment(
            decode_index,
            online,
            googlePay,
            applePay,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: Payment) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        Payment.write(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * Index order here must match the descriptor: online, googlePay, applePay.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            PaymentOnline.serializer().nullable,
            PaymentGooglePay.serializer().nullable,
            PaymentApplePay.serializer().nullable
        )
    }
}
