/*
 * Encodes and decodes OrderCreationPrompt, which holds a required dividerAfter flag, a required
 * weight number and an optional text string. Encoding delegates to OrderCreationPrompt.writeSelf.
 * Decoding stores each element in a local and sets one mask bit per element read, then passes both
 * to the OrderCreationPrompt mask constructor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OrderCreationPromptSerializer : GeneratedSerializer<OrderCreationPrompt> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationPrompt", this, 3).apply {
            addElement("dividerAfter", false)
            addElement("weight", false)
            addElement("text", true)
    }

    override fun serialize(encoder: Encoder, value: OrderCreationPrompt) {
        val output = encoder.beginStructure(descriptor)
        OrderCreationPrompt.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OrderCreationPrompt {
         var propMask: Int = 0
         // prop0 and prop1 are primitives whose false and 0L only fill the slot; bits 0x1 and 0x2
         // record whether those elements were actually read.
         var prop0: Boolean = false; var prop1: Long = 0L; var prop2: String? = null

        val input = decoder.beginStructure(descriptor)
        // Sequential decoding reads all three elements in declaration order and sets every mask
        // bit.
        if (input.decodeSequentially()) {
            // all elements come in declaration order
            prop0 = input.decodeBooleanElement(descriptor, 0)
            prop1 = input.decodeLongElement(descriptor, 1)
            prop2 = input.decodeStringElement(descriptor, 2)
            propMask = Int.MAX_VALUE
        } else {
        while(true) {

            val index = input.decodeElementIndex(descriptor)

            if (index == CompositeDecoder.READ_DONE) {
                break
            } else if (index == 0) {
                prop0 = input.decodeBooleanElement(descriptor, 0)
                propMask = propMask or 0x1
            } else if (index == 1) {
                prop1 = input.decodeLongElement(descriptor, 1)
                propMask = propMask or 0x2
            } else if (index == 2) {
                // A repeated key simply overwrites the earlier value, since these elements are
                // primitives or strings with no merge step.
                prop2 = input.decodeStringElement(descriptor, 2)
                propMask = propMask or 0x4
            } else {
                throw UnknownFieldException(index)
            }
        }

        }
        input.endStructure(descriptor)

        // Mask example: input holding only "weight" and "text" yields 0x2 or 0x4 = 0x6, leaving
        // bit 0x1 clear for dividerAfter.
        return OrderCreationPrompt(propMask, prop0, prop1, prop2, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Long.serializer(), String.serializer())
}
