/*
 * Converts Product to and from an encoder's element stream as two required elements, preview and
 * details, each handled by its own nested serializer. deserialize tracks the elements it reads in
 * a bitmask and passes that mask with both values to Product's four-argument constructor.
 * serialize writes the elements through Product's companion.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object GeneratedProductSerializer : GeneratedSerializer<Product> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("client.GeneratedProduct", this, 2)
        // Both elements are added with isOptional set to false, so both are marked required.
        serialDesc.addElement("preview", false)
        serialDesc.addElement("details", false)
        descriptor = serialDesc
    }

    override fun deserialize(decoder: Decoder): Product {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Each bit of i marks a field that was read
        var i = 0
        // These start as null and become non-null only once their element is decoded.
        var preview: GeneratedProductPreview? = null
        var details: ProductDetails2? = null
        if (!input.decodeSequentially()) {
            loop@while (true) {
                when (val idx = input.decodeElementIndex(serialDesc)) {
                    (-1) -> break@loop
                    0 -> {
                        // The !! is reached only when bit 0b1 is set, which happens after preview
                        // has received a non-null result. A second preview element therefore
                        // updates the first one.
                        preview = (if ((i and 0b1) != 0) input.updateSerializableElement(serialDesc,
                                0, GeneratedProductPreviewSerializer, preview!!)
                                else input.decodeSerializableElement(serialDesc, 0, GeneratedProductPreviewSerializer))
                        i = i or 0b1
                    }
                    1 -> {
                        // details follows the same rule, using bit 0b10 and
                        // ProductDetailsSerializer.
                        details = (if ((i and 0b10) != 0) input.updateSerializableElement(serialDesc,
                                1, ProductDetailsSerializer, details!!)
                                else input.decodeSerializableElement(serialDesc, 1, ProductDetailsSerializer))
                        i = i or 0b10
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        } else {
            preview = input.decodeSerializableElement(serialDesc, 0, GeneratedProductPreviewSerializer)
            details = input.decodeSerializableElement(serialDesc, 1, ProductDetailsSerializer)
            // Every bit is set, since both elements were just read.
            i = Int.MAX_VALUE
        }
        input.endStructure(serialDesc)
        // If the loop ends before an element appears, its value is still null and its bit is
        // clear; the constructor receives both.
        return Product(i, preview, details, null)
    }
    override fun serialize(encoder: Encoder, `value`: Product) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Elements are written through Product.writeSelf, not a method named write.
        Product.writeSelf(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
    /**
     * Neither entry is nullable, matching the two non-null decodes above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        GeneratedProductPreviewSerializer,
        ProductDetailsSerializer
    )
}
