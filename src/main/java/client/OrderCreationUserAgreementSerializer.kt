/*
 * Reads and writes OrderCreationUserAgreement as a four-element structure: a Boolean, a Long, a
 * String and a nested link. Decoding collects values into locals and records each element it sees
 * as a bit in bitCursor. It then hands both to the class's seen1 constructor, which settles
 * defaults and missing-field errors. Encoding delegates to the class's writeSelf between
 * beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OrderCreationUserAgreementSerializer : GeneratedSerializer<OrderCreationUserAgreement> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationUserAgreement", this, 4).apply {
            addElement("dividerAfter", false)
            addElement("weight", false)
            // Only text is flagged optional in the descriptor; the other three elements are
            // declared required.
            addElement("text", true)
            addElement("link", false)
        }

    override fun deserialize(decoder: Decoder): OrderCreationUserAgreement {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var field = false
        var field2 = 0L
        var field3: String? = null
        var field4: OrderCreationLink? = null
        var bitCursor = 0
        // Formats that report sequential decoding supply every element in index order, so the else
        // branch reads all four directly. Other formats return indices in any order until -1, the
        // end marker.
        if (!compositeDecoder.decodeSequentially()) {
            while (true) {
                val nextElement = compositeDecoder.decodeElementIndex(descriptor)
                if (nextElement == -1) {
                    break
                }
                // An index outside 0..3 throws UnknownFieldException rather than being skipped.
                when (nextElement) {
                    0 -> {
                        field = compositeDecoder.decodeBooleanElement(descriptor, 0)
                        bitCursor = bitCursor or 1
                    }
                    1 -> {
                        field2 = compositeDecoder.decodeLongElement(descriptor, 1)
                        bitCursor = bitCursor or 2
                    }
                    2 -> {
                        field3 = compositeDecoder.decodeStringElement(descriptor, 2)
                        bitCursor = bitCursor or 4
                    }
                    3 -> {
                        field4 =
                            if (bitCursor and 8 != 0) {
                                compositeDecoder.updateSerializableElement(descriptor, 3, GeneratedOrderCreationLinkSerializer, field4!!)
                            } else {
                                compositeDecoder.decodeSerializableElement(descriptor, 3, GeneratedOrderCreationLinkSerializer)
                            }
                        bitCursor = bitCursor or 8
                    }
                    else -> throw UnknownFieldException(nextElement)
                }
            }
        } else {
            field = compositeDecoder.decodeBooleanElement(descriptor, 0)
            field2 = compositeDecoder.decodeLongElement(descriptor, 1)
            field3 = compositeDecoder.decodeStringElement(descriptor, 2)
            field4 = compositeDecoder.decodeSerializableElement(descriptor, 3, GeneratedOrderCreationLinkSerializer)
            // Int.MAX_VALUE sets every bit, telling the constructor that all four elements were
            // read.
            bitCursor = Int.MAX_VALUE
        }
        compositeDecoder.endStructure(descriptor)
        return OrderCreationUserAgreement(bitCursor, field, field2, field3, field4, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: OrderCreationUserAgreement,
    ) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        OrderCreationUserAgreement.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * This order must match the descriptor's element order: Boolean, Long, String, then the link.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BooleanSerializer,
            LongSerializer,
            StringSerializer,
            GeneratedOrderCreationLinkSerializer,
        )
}
