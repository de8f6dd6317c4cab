/*
 * Defines ProductAttribute, made of three strings that default to empty, together with its
 * serializer. Decoding walks the element indices, stores each string in a three-slot array and
 * sets bit 1 shl index. The mask constructor then keeps a decoded string only when its bit is set
 * and uses "" otherwise. Encoding skips empty strings unless the format asks for defaults, so an
 * all-empty attribute writes no elements in that case.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Serializable(with = ProductAttributeSerializer::class) data class ProductAttribute(val key: String = "", val title: String = "", val value: String = "") {

    // used by the serializer; seen has one bit per decoded element
    constructor(seen: Int, key: String?, title: String?, value: String?, marker: SerializationConstructorMarker?) : this(
        if ((seen and 0x1) != 0) key!! else "",
        if ((seen and 0x2) != 0) title!! else "",
        if ((seen and 0x4) != 0) value!! else ""
    )

    override fun toString(): String = "GeneratedProductAttribute(key=$key, title=$title, value=$value)"

    companion object {
        @JvmStatic
        fun writeSelf(self: ProductAttribute, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Example: an empty key is omitted when defaults are not requested, and on reading,
            // the missing bit 0x1 restores "".
            if (self.key != "" || output.shouldEncodeElementDefault(serialDesc, 0))
                output.encodeStringElement(serialDesc, 0, self.key)
            if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 1))
                output.encodeStringElement(serialDesc, 1, self.title)
            if (self.value != "" || output.shouldEncodeElementDefault(serialDesc, 2))
                output.encodeStringElement(serialDesc, 2, self.value)
        }
    }
}

/**
 * Three optional strings; the seen mask tells the constructor which of them were present.
 */
object ProductAttributeSerializer : GeneratedSerializer<ProductAttribute> {
    /**
     * All three elements are optional, matching the empty defaults of the data class.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedProductAttribute", this, 3).apply {
            addElement("key", true)
            addElement("title", true)
            addElement("value", true)
        }

    override fun deserialize(decoder: Decoder): ProductAttribute {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        val values = arrayOfNulls<String>(3)
        // There is no sequential branch here, so every format goes through decodeElementIndex.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.READ_DONE -> break@loop
                0, 1, 2 -> {
                    values[index] = input.decodeStringElement(descriptor, index)
                    // Example: index 2 sets 1 shl 2 = 0x4; a repeated key overwrites the slot and
                    // sets the same bit.
                    seen = seen or (1 shl index)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return ProductAttribute(seen, values[0], values[1], values[2], null)
    }

    override fun serialize(encoder: Encoder, value: ProductAttribute) {
        val output = encoder.beginStructure(descriptor)
        ProductAttribute.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Three string serializers, in key, title and value order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer)
}
