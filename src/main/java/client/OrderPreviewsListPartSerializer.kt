/*
 * Encodes and decodes OrderPreviewsListPart, whose single optional element "previews" is a list of
 * OrderPreview read through ListSerializer(OrderPreviewSerializer). Encoding delegates to
 * OrderPreviewsListPart.writeSelf. Decoding reads the list, tracks its arrival in bit 0x1, and
 * hands the value and the mask to the OrderPreviewsListPart mask constructor.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OrderPreviewsListPartSerializer : GeneratedSerializer<OrderPreviewsListPart> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedOrderPreviewsListPart", this, 1).apply {
            addElement("previews", true)
    }

    override fun serialize(encoder: Encoder, value: OrderPreviewsListPart) {
        val output = encoder.beginStructure(descriptor)
        OrderPreviewsListPart.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OrderPreviewsListPart {
         var propMask: Int = 0
         var prop0: List<OrderPreview>? = null

        val input = decoder.beginStructure(descriptor)
        // Sequential formats deliver the list directly, and all mask bits are set.
        if (input.decodeSequentially()) {
            // all elements come in declaration order
            prop0 = input.decodeSerializableElement(descriptor, 0, ListSerializer(OrderPreviewSerializer))
            propMask = Int.MAX_VALUE
        } else {
        while(true) {

            val index = input.decodeElementIndex(descriptor)

            if (index == CompositeDecoder.READ_DONE) {
                break
            } else if (index == 0) {
                val previewsSerializer = ListSerializer(OrderPreviewSerializer)
                // A second "previews" key is merged with the list already decoded; bit 0x1
                // guarantees prop0 is non-null before the !!.
                prop0 = if ((propMask and 0x1) != 0) input.updateSerializableElement(descriptor, 0, previewsSerializer, prop0!!) else input.decodeSerializableElement(descriptor, 0, previewsSerializer)
                propMask = propMask or 0x1
            } else {
                throw UnknownFieldException(index)
            }
        }

        }
        input.endStructure(descriptor)

        // If the input has no "previews" key, the mask stays 0 and prop0 is still null when passed
        // on.
        return OrderPreviewsListPart(propMask, prop0, null)
    }

    /**
     * One serializer, matching the single descriptor element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(OrderPreviewSerializer))
}
