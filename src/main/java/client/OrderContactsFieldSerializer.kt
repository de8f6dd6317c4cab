/*
 * Converts GeneratedOrderContactsField to and from a three-element structure. It holds a required
 * Boolean isRequired, a required kind handled by OrderContactsFieldKindSerializer, and an optional
 * String placeholder. Serialization hands field writing to GeneratedOrderContactsField.writeSelf.
 * Deserialization collects the values together with a bitmask of the elements that arrived and
 * passes both to the GeneratedOrderContactsField constructor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object OrderContactsFieldSerializer : GeneratedSerializer<GeneratedOrderContactsField> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedOrderContactsField", this, 3).apply {
            addElement("isRequired", false)
            addElement("kind", false)
            addElement("placeholder", true)
        }

    override fun serialize(encoder: Encoder, value: GeneratedOrderContactsField) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        GeneratedOrderContactsField.writeSelf(value, output, desc)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): GeneratedOrderContactsField {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bits 0b1, 0b10 and 0b100 mark isRequired, kind and placeholder; for example, input
        // containing only kind leaves seen0 = 2.
        var seen0: Int = 0
        var local0: Boolean = false
        var local1: ContactKind? = null
        var local2: String? = null

        if (!input.decodeSequentially()) {
            mainLoop@while (true) {
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.READ_DONE -> break@mainLoop
                    0 -> {
                        local0 = input.decodeBooleanElement(desc, index)
                        seen0 = seen0 or 0b1
                    }
                    1 -> {
                        // If kind appears a second time, updateSerializableElement receives the
                        // earlier value instead of decoding from scratch. The !! relies on bit
                        // 0b10 being set only after local1 has been assigned.
                        val kindSerializer = OrderContactsFieldKindSerializer()
                        local1 = if ((seen0 and 0b10) != 0) input.updateSerializableElement(desc, index, kindSerializer, local1!!) else input.decodeSerializableElement(desc, index, kindSerializer)
                        seen0 = seen0 or 0b10
                    }
                    2 -> {
                        local2 = input.decodeStringElement(desc, index)
                        seen0 = seen0 or 0b100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            // The sequential path reads all three elements in order and then marks every bit as
            // present at once.
            local0 = input.decodeBooleanElement(desc, 0)
            local1 = input.decodeSerializableElement(desc, 1, OrderContactsFieldKindSerializer())
            local2 = input.decodeStringElement(desc, 2)
            seen0 = Int.MAX_VALUE
        }
        input.endStructure(desc)
        return GeneratedOrderContactsField(seen0, local0, local1, local2, null)
    }

    /**
     * The order must match the descriptor indices 0 to 2; kind gets its own
     * OrderContactsFieldKindSerializer instance here, just as each decode creates one.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf(
        BooleanSerializer,
        OrderContactsFieldKindSerializer(),
        StringSerializer
    )
}
