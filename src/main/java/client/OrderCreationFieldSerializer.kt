/*
 * Serializes OrderCreationField as a one-element structure holding placeholder. Encoding goes
 * through OrderCreationField.write inside a beginStructure/endStructure pair. Decoding collects
 * placeholder and a presence bit, then calls the constructor that takes that mask.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer

object OrderCreationFieldSerializer : GeneratedSerializer<OrderCreationField> {
    override val descriptor: SerialDescriptor

    init {
        val builder = PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationField", this, 1)
        // placeholder is marked optional, so a decode that never sees index 0 still completes and
        // passes mask 0 to the constructor.
        builder.addElement("placeholder", true)
        descriptor = builder
    }

    override fun patch(decoder: Decoder, old: OrderCreationField): OrderCreationField {
        super.patch(decoder, old)
        throw NullPointerException()
    }

    override fun serialize(encoder: Encoder, value: OrderCreationField) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        OrderCreationField.write(value, output, desc)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): OrderCreationField {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // A sequential format delivers placeholder directly at index 0. Other formats loop over
        // decodeElementIndex until it returns -1, and any index other than 0 raises
        // UnknownFieldException.
        if (!input.decodeSequentially()) { 
            var placeholder: String? = null
            var bits0 = 0
            mainLoop@while (true) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> break@mainLoop
                    0 -> {
                        placeholder = input.decodeStringElement(desc, 0)
                        bits0 = bits0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(desc)
            return OrderCreationField(
                    bits0,placeholder, null
            )
        }
        else {
        val placeholder = input.decodeStringElement(desc, 0)
        input.endStructure(desc)
        // Int.MAX_VALUE has bit 1 set, so placeholder counts as present.
        return OrderCreationField(
                Int.MAX_VALUE,placeholder, null
            )
        }
    }

    /**
     * There is one entry, matching the single element in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )
}
