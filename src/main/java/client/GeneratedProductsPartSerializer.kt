/*
 * A serializer for ProductsPart with two elements: a required layout (a ViewMode) and an optional
 * list of GeneratedProductPreview previews. In sequential mode deserialize reads both elements in
 * descriptor order. Otherwise it loops over indices, sets bit 0x1 for layout and bit 0x2 for
 * previews, and then hands the mask to ProductsPart's constructor. serialize wraps ProductsPart's
 * write$Self in beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GeneratedProductsPartSerializer : GeneratedSerializer<ProductsPart> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedProductsPart", this, 2).apply {
            // false makes layout required, while previews at index 1 is optional.
            addElement("layout", false)
            addElement("previews", true)
        }

    override fun deserialize(decoder: Decoder): ProductsPart {
        val desc = descriptor
        var bitMask0 = 0
        var layout: ViewMode? = null
        var previews: List<GeneratedProductPreview>? = null

        val input = decoder.beginStructure(desc)
        if (input.decodeSequentially()) {
            layout = input.decodeSerializableElement(desc, 0, ProductsLayoutSerializer())
            previews = input.decodeSerializableElement(
                desc,
                1,
                ArrayListSerializer(GeneratedProductPreviewSerializer)
            )
            // every field counts as read
            bitMask0 = 0x7fffffff
        } else {
            while (true) {
                val index = input.decodeElementIndex(desc)
                if (index == -1) break
                when (index) {
                    0 -> {
                        val serializer = ProductsLayoutSerializer()
                        // A repeated layout key updates the value read before it. The !! is sound
                        // only because bit 0x1 is set after layout has been assigned.
                        layout = if ((bitMask0 and 0x1) != 0) {
                            input.updateSerializableElement(desc, 0, serializer, layout!!)
                        } else {
                            input.decodeSerializableElement(desc, 0, serializer)
                        }
                        bitMask0 = bitMask0 or 0x1
                    }

                    1 -> {
                        val serializer = ArrayListSerializer(GeneratedProductPreviewSerializer)
                        // Repeated previews keys work the same way, guarded by bit 0x2.
                        previews = if ((bitMask0 and 0x2) != 0) {
                            input.updateSerializableElement(desc, 1, serializer, previews!!)
                        } else {
                            input.decodeSerializableElement(desc, 1, serializer)
                        }
                        bitMask0 = bitMask0 or 0x2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(desc)
        // Example: input that has only previews leaves bitMask0 = 0x2 and layout = null.
        // ProductsPart's constructor receives both and handles the missing required field.
        return ProductsPart(bitMask0, layout, previews, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Each entry's position must match its index in the descriptor: layout first, previews
        // second.
        return arrayOf(ProductsLayoutSerializer(), ArrayListSerializer(GeneratedProductPreviewSerializer))
    }

    override fun serialize(encoder: Encoder, value: ProductsPart) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        ProductsPart.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }
}
