/*
 * Serializes GeneratedOrderDiscountRequest as a two-element structure: a list of DiscountProduct
 * under products and a DeliveryMethod under receivingWay. serialize wraps
 * GeneratedOrderDiscountRequest.writeSelf in beginStructure and endStructure. deserialize gathers
 * both values and a bit mask of which ones arrived, then passes them to the constructor that takes
 * the mask; that constructor decides what a missing element means. The descriptor and
 * childSerializers share the index order products then receivingWay.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object OrderDiscountRequestSerializer : GeneratedSerializer<GeneratedOrderDiscountRequest> {
    override val descriptor: SerialDescriptor

    init {
        val builder = PluginGeneratedSerialDescriptor("client.GeneratedOrderDiscountRequest", this, 2)
        builder.addElement("products", true)
        // receivingWay is added as not optional, unlike products, so the descriptor reports it as
        // required to any format that checks this.
        builder.addElement("receivingWay", false)
        descriptor = builder
    }

    override fun patch(decoder: Decoder, old: GeneratedOrderDiscountRequest): GeneratedOrderDiscountRequest {
        super.patch(decoder, old)
        throw NullPointerException()
    }

    override fun serialize(encoder: Encoder, value: GeneratedOrderDiscountRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        GeneratedOrderDiscountRequest.writeSelf(value, output, desc)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): GeneratedOrderDiscountRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        if (!input.decodeSequentially()) { 
            var products: List<DiscountProduct>? = null
            var receivingWay: DeliveryMethod? = null
            var bits0 = 0
            mainLoop@while (true) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> break@mainLoop
                    0 -> {
                        val tmp0 = ArrayListSerializer(DiscountProductSerializer)
                        // Bit 1 tracks products. If products appears a second time, the earlier
                        // list is passed to updateSerializableElement instead of decoding the
                        // element afresh.
                        products = if (bits0 and 1 != 0) {
                            input.updateSerializableElement(desc, 0, tmp0, products!!)
                        } else {
                            input.decodeSerializableElement(desc, 0, tmp0)
                        }
                        bits0 = bits0 or 1
                    }
                    1 -> {
                        // A new ReceivingWaySerializer instance is created each time index 1 is
                        // read, and again in childSerializers.
                        val tmp1 = ReceivingWaySerializer()
                        receivingWay = if (bits0 and 2 != 0) {
                            input.updateSerializableElement(desc, 1, tmp1, receivingWay!!)
                        } else {
                            input.decodeSerializableElement(desc, 1, tmp1)
                        }
                        // Seeing both elements leaves bits0 at 3, while seeing only receivingWay
                        // gives 2.
                        bits0 = bits0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(desc)
            return GeneratedOrderDiscountRequest(
                    bits0,
                    products,
                    receivingWay,
                    null
            )
        }
        else {
        // In sequential mode both elements are read by index with no presence tracking. The mask
        // then becomes Int.MAX_VALUE, so every element counts as present.
        val products = input.decodeSerializableElement(desc, 0, ArrayListSerializer(DiscountProductSerializer)) as List<DiscountProduct>?
        val receivingWay = input.decodeSerializableElement(desc, 1, ReceivingWaySerializer()) as DeliveryMethod?
        input.endStructure(desc)
        return GeneratedOrderDiscountRequest(
                Int.MAX_VALUE,
                products,
                receivingWay,
                null
        )
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ArrayListSerializer(DiscountProductSerializer), ReceivingWaySerializer())
}
