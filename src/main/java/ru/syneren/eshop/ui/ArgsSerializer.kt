package ru.syneren.eshop.ui

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor

/**
 * The serializer of a screen's Args (kept as JSON in the fragment's arguments, see FragmentArgsKt),
 * written by hand as there is no serialization plugin: each field by its name and serializer, and
 * [create] builds the Args back from the values in field order (null for a field not in the JSON).
 */
class ArgsSerializer<T>(
    name: String,
    private val fields: List<ArgsField<T, *>>,
    private val create: (List<Any?>) -> T
) : KSerializer<T> {

    override val descriptor: SerialDescriptor = SerialDescriptor(name) {
        fields.forEach { element(it.name, it.serializer.descriptor, isOptional = true) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: T) {
        val output = encoder.beginStructure(descriptor)
        fields.forEachIndexed { index, field ->
            output.encodeSerializableElement(descriptor, index, field.serializer as KSerializer<Any?>, field.get(value))
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val values = arrayOfNulls<Any?>(fields.size)
        val input = decoder.beginStructure(descriptor)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.READ_DONE) break
            values[index] = input.decodeSerializableElement(descriptor, index, fields[index].serializer)
        }
        input.endStructure(descriptor)
        return create(values.toList())
    }
}

class ArgsField<T, V>(val name: String, val serializer: KSerializer<V>, val get: (T) -> V)
