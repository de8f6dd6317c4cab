@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.makeNullable

/**
 * Serializes GeneratedOrderDiscountResponse, which holds one optional nullable Double,
 * orderDiscount, at index 0. serialize delegates to writeSelf between beginStructure and
 * endStructure. deserialize reads the element directly when the decoder supports sequential
 * decoding. Otherwise it loops over the reported indices until READ_DONE and throws
 * UnknownFieldException for any index other than 0. If the element is absent, the constructor
 * receives null.
 */
object GeneratedOrderDiscountResponseSerializer : GeneratedSerializer<GeneratedOrderDiscountResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedOrderDiscountResponse", GeneratedOrderDiscountResponseSerializer, 1).apply {
        addElement("orderDiscount", true)
    }

    override fun patch(decoder: Decoder, old: GeneratedOrderDiscountResponse): GeneratedOrderDiscountResponse {
        return super.patch(decoder, old)
    }
    
    override fun serialize(encoder: Encoder, value: GeneratedOrderDiscountResponse) {
        val composite = encoder.beginStructure(descriptor)
        GeneratedOrderDiscountResponse.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GeneratedOrderDiscountResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var local0: Double? = null
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer.nullable)
            // Every bit is set because sequential decoding reads the only element unconditionally.
            bitMask0 = 0x7fffffff
        } else {
            loop@ while (true) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        // A repeated orderDiscount key goes through update with the previous
                        // value; the first occurrence is decoded fresh.
                        local0 = if ((bitMask0 and 0x1) != 0) compositeDecoder.updateNullableSerializableElement(descriptor, 0, DoubleSerializer.nullable, local0) else compositeDecoder.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer.nullable)
                        bitMask0 = bitMask0 or 0x1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return GeneratedOrderDiscountResponse(
            orderDiscount = local0
        )
    }

    /**
     * There is a single nullable Double serializer, matching index 0 of the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(makeNullable(DoubleSerializer))
}
