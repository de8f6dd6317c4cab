/*
 * Serializes GeneratedOrderCreated with two elements: preview at index 0 and a nullable payment at
 * index 1. serialize opens a structure, lets GeneratedOrderCreated.write emit the elements, and
 * closes the structure. deserialize reads both elements in order when the decoder allows
 * sequential decoding. Otherwise it loops over the indices the decoder reports, records each
 * element seen in bitMask0, and stops at READ_DONE. The element indices must match the descriptor
 * and the order of childSerializers.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.makeNullable

object GeneratedOrderCreatedSerializer : GeneratedSerializer<GeneratedOrderCreated> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedOrderCreated", GeneratedOrderCreatedSerializer, 2).apply {
        addElement("preview")
        // The true flag marks payment as optional, so input may omit it and local1 then stays
        // null.
        addElement("payment", true)
    }

    override fun patch(decoder: Decoder, old: GeneratedOrderCreated): GeneratedOrderCreated {
        return super.patch(decoder, old)
    }
    
    override fun serialize(encoder: Encoder, value: GeneratedOrderCreated) {
        val composite = encoder.beginStructure(descriptor)
        GeneratedOrderCreated.write(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GeneratedOrderCreated {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var local0: OrderPreview? = null
        var local1: Payment? = null
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeSerializableElement(descriptor, 0, OrderPreviewSerializer)
            local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, PaymentSerializer.nullable)
            // Every bit is set because sequential decoding always reads all elements.
            bitMask0 = 0x7fffffff
        } else {
            loop@ while (true) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        // When index 0 arrives a second time, its bit is already set, so the
                        // earlier preview is passed to update instead of being decoded fresh.
                        local0 = if ((bitMask0 and 0x1) != 0) compositeDecoder.updateSerializableElement(descriptor, 0, OrderPreviewSerializer, local0!!) else compositeDecoder.decodeSerializableElement(descriptor, 0, OrderPreviewSerializer)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        local1 = if ((bitMask0 and 0x2) != 0) compositeDecoder.updateNullableSerializableElement(descriptor, 1, PaymentSerializer.nullable, local1) else compositeDecoder.decodeNullableSerializableElement(descriptor, 1, PaymentSerializer.nullable)
                        bitMask0 = bitMask0 or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If preview never appeared, local0 is still null and this cast throws, so preview must be
        // present in the input.
        return GeneratedOrderCreated(
            preview = local0 as OrderPreview,
            payment = local1
        )
    }

    /**
     * The serializers are listed in index order: preview first, then payment wrapped to accept
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(OrderPreviewSerializer, makeNullable(PaymentSerializer))
}
