package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException

object DeliveryAddressSerializer : kotlinx.serialization.u0.x<DeliveryAddress2> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.u0.i1("client.GeneratedDeliveryAddress", this, 2).apply {
        i("cityId", false)
        i("values", true)
    }

    override fun deserialize(decoder: Decoder): DeliveryAddress2 {
        val desc = descriptor
        val input = decoder.a(desc)
        var bitMask0: Int
        var localcityId: String?
        var localvalues: List<GeneratedDeliveryAddressValue>?
        if (!input.m()) {
            bitMask0 = 0
            localcityId = null
            localvalues = null
            // Fields may come in any order until -1 ends the loop. Each index sets its own bit in
            // bitMask0 (0b1 for cityId, 0b10 for values), so absent fields stay unmarked.
            loop@ while (true) {
                when (val i = input.i(desc)) {
                    -1 -> break@loop
                    0 -> {
                        localcityId = input.u(desc, 0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        val valuesSerializer = kotlinx.serialization.u0.e_2(GeneratedDeliveryAddressValueSerializer)
                        // A repeated values entry passes the list already read, instead of
                        // starting from nothing.
                        localvalues = if ((bitMask0 and 0b10) != 0) input.D(desc, 1, valuesSerializer, localvalues!!)
                        else input.g(desc, 1, valuesSerializer)
                        bitMask0 = bitMask0 or 0b10
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        } else {
            // Sequential decoding: every field is read in declaration order
            localcityId = input.u(desc, 0)
            localvalues = input.g(desc, 1, kotlinx.serialization.u0.e_2(GeneratedDeliveryAddressValueSerializer))
            // All bits set, so every field counts as present.
            bitMask0 = Int.MAX_VALUE
        }
        input.c(desc)
        // The bitmask reaches the constructor together with the field values.
        return DeliveryAddress2(bitMask0, localcityId, localvalues, null)
    }

    override fun patch(decoder: Decoder, old: DeliveryAddress2): DeliveryAddress2 = super.patch(decoder, old)

    override fun serialize(encoder: Encoder, value: DeliveryAddress2) {
        val desc = descriptor
        val output = encoder.a(desc)
        DeliveryAddress2.writeSelf(value, output, desc)
        output.c(desc)
    }

    /**
     * The order must match field indices 0 and 1 as used in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            kotlinx.serialization.u0.n1,
            kotlinx.serialization.u0.e_2(GeneratedDeliveryAddressValueSerializer)
    )
}
