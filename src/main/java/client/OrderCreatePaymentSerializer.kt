/*
 * Reads and writes OrderCreatePayment as a two-element structure: methodId at index 0 and an
 * optional, nullable online at index 1. deserialize gathers the elements into locals and records
 * each one read in a bit mask. It then hands the values and the mask to OrderCreatePayment's
 * four-argument constructor. serialize opens a structure, lets OrderCreatePayment.write emit the
 * elements, and closes the structure.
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
import kotlinx.serialization.internal.StringSerializer

object OrderCreatePaymentSerializer : GeneratedSerializer<OrderCreatePayment> {

    /**
     * Element order here fixes the indices used by deserialize, childSerializers and
     * OrderCreatePayment.write, so these must stay in step.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedOrderCreatePayment", this, 2).apply {
            addElement("methodId")
            addElement("online", isOptional = true)
        }

    override fun patch(decoder: Decoder, old: OrderCreatePayment): OrderCreatePayment {
        return super.patch(decoder, old)
    }

    override fun deserialize(decoder: Decoder): OrderCreatePayment {
        var methodId: String? = null
        var online: OrderCreatePaymentOnline? = null
        // Bit mask of the elements that were read.
        var decode_index = 0
        var input = decoder
        var desc = descriptor
        var composite = input.beginStructure(desc)
        // Sequential mode: the format supplies every element in declaration order, so both are
        // read directly and the mask is set to Int.MAX_VALUE, marking all elements as seen.
        if (composite.decodeSequentially()) {
            methodId = composite.decodeStringElement(desc, 0)
            online = composite.decodeNullableSerializableElement(desc, 1, OrderCreatePaymentOnline.serializer().nullable)
            decode_index = Int.MAX_VALUE
        } else {
            var decode_flag = true
            while (decode_flag) {

                // Otherwise indices arrive one at a time, in any order, until READ_DONE, and
                // absent elements never appear.
                val index = composite.decodeElementIndex(desc)
                when (index) {
                    CompositeDecoder.READ_DONE -> decode_flag = false
                    0 -> {
                        methodId = composite.decodeStringElement(desc, 0)
                        // Bit 1 marks methodId. If methodId never arrives, the bit stays clear and
                        // methodId stays null.
                        decode_index = decode_index or 1
                    }
                    1 -> {
                        // A repeated online element (bit 2 already set) passes the earlier value
                        // to updateNullableSerializableElement instead of decoding from nothing.
                        online = if ((decode_index and 2) != 0) {
                            composite.updateNullableSerializableElement(desc, 1, OrderCreatePaymentOnline.serializer().nullable, online)
                        } else {
                            composite.decodeNullableSerializableElement(desc, 1, OrderCreatePaymentOnline.serializer().nullable)
                        }
                        decode_index = decode_index or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened by beginStructure before the result is built.
        composite.endStructure(desc)
        // For example, input holding only methodId gives mask 1 with online still null, and a null
        // marker argument goes last.
        return OrderCreatePayment(
            decode_index,
            methodId,
            online,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: OrderCreatePayment) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        OrderCreatePayment.write(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * Order matches the descriptor: a string serializer for methodId, then the nullable online
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            OrderCreatePaymentOnline.serializer().nullable
        )
    }
}
