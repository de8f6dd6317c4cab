/*
 * Reads and writes GeneratedOrderCreationConfig with kotlinx.serialization as three elements: a
 * nullable phone-number string, the common blocks and a list of per-way configs. deserialize
 * either reads the three elements in order or loops over whatever indexes the decoder reports.
 * Each element it sees is recorded as one bit in a mask, which goes to the class's five-argument
 * constructor along with the decoded values. serialize places a call to the class's `write$Self`
 * between beginStructure and endStructure, so output rules live in that companion method. Indexes
 * 0, 1 and 2 name the same elements in the descriptor, childSerializers and both decode branches,
 * so reordering one of them without the others would mismatch values.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GeneratedOrderCreationConfigSerializer :
    GeneratedSerializer<GeneratedOrderCreationConfig> {
    /**
     * Element names and their indexes used by the decoder; the second addElement argument marks an
     * element as optional, so commonBlocks is the only element flagged as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "client.GeneratedOrderCreationConfig", this, 3
    ).apply {
        addElement("orderPhoneNumber", true)
        addElement("commonBlocks", false)
        addElement("configsForWay", true)
    }

    override fun deserialize(decoder: Decoder): GeneratedOrderCreationConfig {
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the elements read so far, handed to the serialization constructor
        var seenToken0: Int = 0b0
        var local0: String? = null
        var local1: GeneratedOrderCreationCommonBlocks? = null
        var local2: List<OrderCreationConfigForWay>? = null
        // When the decoder reports sequential reading, each element is read once by its index, and
        // the mask is set to Int.MAX_VALUE so every bit counts as seen.
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable)
            local1 = input.decodeSerializableElement(descriptor, 1, OrderCreationCommonBlocksSerializer)
            local2 = input.decodeSerializableElement(descriptor, 2, ListSerializer(OrderCreationConfigForWaySerializer))
            seenToken0 = Int.MAX_VALUE
        } else {
            // Otherwise elements may arrive in any order and any subset; the loop ends on
            // READ_DONE, and an index outside 0..2 raises UnknownFieldException.
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        // If bit 0 is already set, the element appeared before, so the earlier
                        // value is passed to update instead of decoding from scratch.
                        local0 = if ((seenToken0 and 0b1) == 0) {
                            input.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable)
                        } else {
                            input.updateNullableSerializableElement(descriptor, 0, String.serializer().nullable, local0)
                        }
                        seenToken0 = seenToken0 or 0b1
                    }
                    1 -> {
                        local1 = if ((seenToken0 and 0b10) == 0) {
                            input.decodeSerializableElement(descriptor, 1, OrderCreationCommonBlocksSerializer)
                        } else {
                            // The !! holds because bit 0b10 is set only after local1 has received
                            // a non-null decoded value.
                            input.updateSerializableElement(descriptor, 1, OrderCreationCommonBlocksSerializer, local1!!)
                        }
                        seenToken0 = seenToken0 or 0b10
                    }
                    2 -> {
                        local2 = if ((seenToken0 and 0b100) == 0) {
                            input.decodeSerializableElement(descriptor, 2, ListSerializer(OrderCreationConfigForWaySerializer).nullable)
                        } else {
                            input.updateSerializableElement(descriptor, 2, ListSerializer(OrderCreationConfigForWaySerializer), local2!!)
                        }
                        seenToken0 = seenToken0 or 0b100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Example: input holding only commonBlocks and configsForWay leaves the mask at 0b110 = 6,
        // with bit 0 clear for the absent phone number; the last null fills the final constructor
        // parameter.
        return GeneratedOrderCreationConfig(seenToken0, local0, local1, local2, null)
    }

    override fun serialize(encoder: Encoder, value: GeneratedOrderCreationConfig) {
        val output = encoder.beginStructure(descriptor)
        GeneratedOrderCreationConfig.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Per-element serializers, in descriptor index order 0 to 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer().nullable,
        OrderCreationCommonBlocksSerializer,
        ListSerializer(OrderCreationConfigForWaySerializer)
    )
}
