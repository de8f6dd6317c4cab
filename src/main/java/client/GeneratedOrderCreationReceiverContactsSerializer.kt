/*
 * Reads and writes OrderCreationReceiverContacts as three optional elements: text,
 * checkedDescription and fields. deserialize fills three locals plus a bit mask of the elements it
 * saw, then hands both to the class's constructor. serialize wraps the class's `write$Self` in
 * beginStructure and endStructure. Indexes 0, 1 and 2 mean the same element in the descriptor,
 * childSerializers and both decode branches.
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
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GeneratedOrderCreationReceiverContactsSerializer :
    GeneratedSerializer<OrderCreationReceiverContacts> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "client.GeneratedOrderCreationReceiverContacts", this, 3
    ).apply {
        addElement("text", true)
        addElement("checkedDescription", true)
        addElement("fields", true)
    }

    override fun deserialize(decoder: Decoder): OrderCreationReceiverContacts {
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the elements read so far, handed to the serialization constructor
        var seenToken: Int = 0b0
        var local0: String? = null
        var local1: String? = null
        var local2: List<GeneratedOrderContactsField>? = null
        // Sequential decoders read all three elements in order, and the mask becomes
        // Int.MAX_VALUE, marking every element as present.
        if (input.decodeSequentially()) {
            local0 = input.decodeStringElement(descriptor, 0)
            local1 = input.decodeStringElement(descriptor, 1)
            local2 = input.decodeSerializableElement(descriptor, 2, ListSerializer(OrderContactsFieldSerializer))
            seenToken = Int.MAX_VALUE
        } else {
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.READ_DONE -> break@loop
                    0 -> {
                        // A repeated string element simply overwrites the earlier value; only the
                        // list at index 2 is merged through update.
                        local0 = input.decodeStringElement(descriptor, 0)
                        seenToken = seenToken or 1
                    }
                    1 -> {
                        local1 = input.decodeStringElement(descriptor, 1)
                        seenToken = seenToken or 0b10
                    }
                    2 -> {
                        local2 = if ((seenToken and 0b100) == 0) {
                            input.decodeSerializableElement(descriptor, 2, ListSerializer(OrderContactsFieldSerializer))
                        } else {
                            // local2 is non-null here because bit 0b100 is set only after a list
                            // has been decoded into it.
                            input.updateSerializableElement(descriptor, 2, ListSerializer(OrderContactsFieldSerializer), local2!!)
                        }
                        seenToken = seenToken or 0b100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Example: input with only text and fields gives mask 0b101 = 5, and local1 stays null
        // with its bit clear.
        return OrderCreationReceiverContacts(seenToken, local0, local1, local2, null)
    }

    override fun serialize(encoder: Encoder, value: OrderCreationReceiverContacts) {
        val output = encoder.beginStructure(descriptor)
        OrderCreationReceiverContacts.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Per-element serializers, in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        ListSerializer(OrderContactsFieldSerializer)
    )
}
