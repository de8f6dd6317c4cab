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
import kotlinx.serialization.u0.i1

object OrderCreationUserAgreementSerializer : GeneratedSerializer<OrderCreationUserAgreement> {
    override val descriptor: SerialDescriptor =
        i1("client.GeneratedOrderCreationUserAgreement", this, 4).apply {
            i("dividerAfter", false)
            i("weight", false)
            i("text", true)
            i("link", false)
        }

    /**
     * Each bit of bitCursor records one read field: 1, 2, 4 and 8 for indices 0 to 3. For example,
     * reading only weight and link gives 2 or 8 = 10. The mask goes to the constructor as its
     * first argument.
     */
    override fun deserialize(decoder: Decoder): OrderCreationUserAgreement {
        val descriptor = descriptor
        val compositeDecoder = decoder.a(descriptor)
        var field = false
        var field2 = 0L
        var field3: String? = null
        var field4: OrderCreationLink? = null
        var bitCursor = 0
        if (!compositeDecoder.m()) {
            while (true) {
                val nextElement = compositeDecoder.i(descriptor)
                // -1 ends the loop; any other index outside 0..3 throws UnknownFieldException.
                if (nextElement == -1) {
                    break
                }
                when (nextElement) {
                    0 -> {
                        field = compositeDecoder.q(descriptor, 0)
                        bitCursor = bitCursor or 1
                    }
                    1 -> {
                        field2 = compositeDecoder.z(descriptor, 1)
                        bitCursor = bitCursor or 2
                    }
                    2 -> {
                        field3 = compositeDecoder.u(descriptor, 2)
                        bitCursor = bitCursor or 4
                    }
                    3 -> {
                        field4 =
                            if (bitCursor and 8 != 0) {
                                compositeDecoder.D(descriptor, 3, GeneratedOrderCreationLinkSerializer, field4!!)
                            } else {
                                compositeDecoder.g(descriptor, 3, GeneratedOrderCreationLinkSerializer)
                            }
                        bitCursor = bitCursor or 8
                    }
                    else -> throw UnknownFieldException(nextElement)
                }
            }
        } else {
            // This branch reads all four fields in index order, and Int.MAX_VALUE sets every bit,
            // marking all of them as present.
            field = compositeDecoder.q(descriptor, 0)
            field2 = compositeDecoder.z(descriptor, 1)
            field3 = compositeDecoder.u(descriptor, 2)
            field4 = compositeDecoder.g(descriptor, 3, GeneratedOrderCreationLinkSerializer)
            bitCursor = Int.MAX_VALUE
        }
        compositeDecoder.c(descriptor)
        return OrderCreationUserAgreement(bitCursor, field, field2, field3, field4, null)
    }

    override fun serialize(
        encoder: Encoder,
        value: OrderCreationUserAgreement,
    ) {
        val descriptor = descriptor
        val compositeEncoder = encoder.a(descriptor)
        OrderCreationUserAgreement.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.c(descriptor)
    }

    /**
     * The order must match element indices 0 to 3 in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BooleanSerializer,
            LongSerializer,
            StringSerializer,
            GeneratedOrderCreationLinkSerializer,
        )
}
