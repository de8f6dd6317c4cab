/*
 * Converts GeneratedOrderCreationContacts to and from a five-element structure. Its fields element
 * nests GeneratedOrderContactsField values, using OrderContactsFieldSerializer wrapped in
 * ArrayListSerializer. Encoding delegates to GeneratedOrderCreationContacts.write inside a single
 * structure. Decoding gathers title, desc, fields, dividerAfter and weight along with a bitmask of
 * which elements arrived, then passes both to the GeneratedOrderCreationContacts constructor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object OrderCreationContactsSerializer : GeneratedSerializer<GeneratedOrderCreationContacts> {
    /**
     * title, desc and fields are optional, while dividerAfter and weight are required. Their
     * positions 0 to 4 are the indices that deserialize switches on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationContacts", this, 5).apply {
            addElement("title", true)
            addElement("desc", true)
            addElement("fields", true)
            addElement("dividerAfter", false)
            addElement("weight", false)
        }

    override fun serialize(encoder: Encoder, value: GeneratedOrderCreationContacts) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        GeneratedOrderCreationContacts.write(value, output, desc)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): GeneratedOrderCreationContacts {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bits 0b1 through 0b10000 track elements 0 to 4; for example, input with fields,
        // dividerAfter and weight sets 0b11100 = 28.
        var seen0: Int = 0
        var local0: String? = null
        var local1: String? = null
        var local2: List<GeneratedOrderContactsField>? = null
        var local3: Boolean = false
        var local4: Long = 0L

        if (!input.decodeSequentially()) {
            mainLoop@while (true) {
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.READ_DONE -> break@mainLoop
                    0 -> {
                        local0 = input.decodeStringElement(desc, index)
                        seen0 = seen0 or 0b1
                    }
                    1 -> {
                        local1 = input.decodeStringElement(desc, index)
                        seen0 = seen0 or 0b10
                    }
                    2 -> {
                        // A repeated fields element goes through updateSerializableElement with
                        // the list already decoded, so the format can merge or replace it. The !!
                        // holds because bit 0b100 is set only after local2 has been assigned.
                        val fieldsSerializer = ArrayListSerializer(OrderContactsFieldSerializer)
                        local2 = if ((seen0 and 0b100) != 0) input.updateSerializableElement(desc, index, fieldsSerializer, local2!!) else input.decodeSerializableElement(desc, index, fieldsSerializer)
                        seen0 = seen0 or 0b100
                    }
                    3 -> {
                        local3 = input.decodeBooleanElement(desc, index)
                        seen0 = seen0 or 0b1000
                    }
                    4 -> {
                        local4 = input.decodeLongElement(desc, index)
                        seen0 = seen0 or 0b10000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        } else {
            // The sequential path trusts the decoder to supply every element in order, so it
            // tracks no bits until all of them are marked present together.
            local0 = input.decodeStringElement(desc, 0)
            local1 = input.decodeStringElement(desc, 1)
            local2 = input.decodeSerializableElement(desc, 2, ArrayListSerializer(OrderContactsFieldSerializer))
            local3 = input.decodeBooleanElement(desc, 3)
            local4 = input.decodeLongElement(desc, 4)
            seen0 = Int.MAX_VALUE
        }
        input.endStructure(desc)
        return GeneratedOrderCreationContacts(seen0, local0, local1, local2, local3, local4, null)
    }

    /**
     * Serializers must follow descriptor order, and the list serializer at index 2 must wrap the
     * same element serializer that deserialize uses.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> = arrayOf(
        StringSerializer,
        StringSerializer,
        ArrayListSerializer(OrderContactsFieldSerializer),
        BooleanSerializer,
        LongSerializer
    )
}
