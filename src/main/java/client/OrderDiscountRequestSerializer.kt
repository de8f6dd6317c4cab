package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.u0.e_2
import kotlinx.serialization.u0.i1
import kotlinx.serialization.u0.w
import kotlinx.serialization.u0.x

object OrderDiscountRequestSerializer : x<GeneratedOrderDiscountRequest> {
    override val descriptor: SerialDescriptor

    init {
        // Index 0 is products and index 1 is receivingWay. Unlike products, receivingWay is
        // registered with false.
        val builder = i1("client.GeneratedOrderDiscountRequest", this, 2)
        builder.i("products", true)
        builder.i("receivingWay", false)
        descriptor = builder
    }

    override fun patch(decoder: Decoder, old: GeneratedOrderDiscountRequest): GeneratedOrderDiscountRequest {
        w.a(this, decoder, old)
        throw NullPointerException()
    }

    override fun serialize(encoder: Encoder, value: GeneratedOrderDiscountRequest) {
        val desc = descriptor
        val output = encoder.a(desc)
        GeneratedOrderDiscountRequest.writeSelf(value, output, desc)
        output.c(desc)
    }

    override fun deserialize(decoder: Decoder): GeneratedOrderDiscountRequest {
        val desc = descriptor
        val input = decoder.a(desc)
        if (!input.m()) { 
            var products: List<DiscountProduct>? = null
            var receivingWay: DeliveryMethod? = null
            // Bit 1 records products and bit 2 records receivingWay. For example, reading only
            // receivingWay gives 2.
            var bits0 = 0
            mainLoop@while (true) {
                val index = input.i(desc)
                when (index) {
                    -1 -> break@mainLoop
                    0 -> {
                        val tmp0 = e_2(DiscountProductSerializer)
                        // When a field repeats, its earlier value is handed to the read instead of
                        // being replaced outright.
                        products = if (bits0 and 1 != 0) {
                            input.D(desc, 0, tmp0, products)
                        } else {
                            input.g(desc, 0, tmp0)
                        }
                        bits0 = bits0 or 1
                    }
                    1 -> {
                        // A new ReceivingWaySerializer instance is created for each read and for
                        // childSerializers.
                        val tmp1 = ReceivingWaySerializer()
                        receivingWay = if (bits0 and 2 != 0) {
                            input.D(desc, 1, tmp1, receivingWay)
                        } else {
                            input.g(desc, 1, tmp1)
                        }
                        bits0 = bits0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.c(desc)
            return GeneratedOrderDiscountRequest(
                    bits0,
                    products,
                    receivingWay,
                    null
            )
        }
        else {
        // This is a single pass in index order. The casts accept null, and Int.MAX_VALUE marks
        // both fields present.
        val products = input.g(desc, 0, e_2(DiscountProductSerializer)) as List<DiscountProduct>?
        val receivingWay = input.g(desc, 1, ReceivingWaySerializer()) as DeliveryMethod?
        input.c(desc)
        return GeneratedOrderDiscountRequest(
                Int.MAX_VALUE,
                products,
                receivingWay,
                null
        )
        }
    }

    /**
     * The order must match descriptor indices 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(e_2(DiscountProductSerializer), ReceivingWaySerializer())
}
