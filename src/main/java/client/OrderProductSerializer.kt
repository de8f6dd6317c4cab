/*
 * Converts GeneratedOrderProduct to and from two required elements: a nested product preview and a
 * Long quantity. deserialize reads the elements either in fixed order or by index until the
 * decoder returns -1. It records each seen element as a bit and passes the mask to the class's
 * bit-mask constructor. serialize places the class's writeSelf between beginStructure and
 * endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.GeneratedSerializer

internal object OrderProductSerializer : GeneratedSerializer<GeneratedOrderProduct>{
    /**
     * Both elements are marked non-optional, with preview at index 0 and quantity at index 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedOrderProduct", this, 2).apply {
        addElement("preview", false)
        addElement("quantity", false)
    }
    override fun patch(decoder: Decoder, old: GeneratedOrderProduct): GeneratedOrderProduct {
    return super.patch(decoder, old)  }
override fun deserialize(decoder: Decoder): GeneratedOrderProduct {
    val descriptor = descriptor
    val cInput = decoder.beginStructure(descriptor)
    var preview: GeneratedProductPreview? = null
    // Starts at 0 because a Long cannot be null. Whether quantity was actually read is carried by
    // bit 2 of seenFields, not by this value.
    var quantity: Long = 0L
    var seenFields: Int = 0
    if (cInput.decodeSequentially()) {
        preview = cInput.decodeSerializableElement(descriptor, 0,
            GeneratedProductPreviewSerializer)
        quantity = cInput.decodeLongElement(descriptor, 1)
        // Every bit is set because sequential mode reads both elements.
        seenFields = Integer.MAX_VALUE
    } else {
        var index: Int = 0
        loop@ while (true) {
            index = cInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // The first preview element is decoded fresh. A repeated preview for the same
                    // object is merged into the earlier one through updateSerializableElement
                    // rather than replacing it, and bit 1 tells the two cases apart.
                    preview = if ((seenFields and 1) != 0) cInput.updateSerializableElement(descriptor, 0,
                            GeneratedProductPreviewSerializer, preview!!
                    ) else cInput.decodeSerializableElement(descriptor, 0,
                            GeneratedProductPreviewSerializer
                    )
                    seenFields = seenFields or 1
                }
                1 -> {
                    quantity = cInput.decodeLongElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
    }
    cInput.endStructure(descriptor)
    return GeneratedOrderProduct(seenFields, preview, quantity, null)
}
override fun serialize(encoder: Encoder, value: GeneratedOrderProduct) {
    val descriptor = descriptor
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    GeneratedOrderProduct.writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
}
override fun childSerializers(): Array<KSerializer<*>> {
    @Suppress("INVISIBLE_MEMBER")
    return arrayOf(GeneratedProductPreviewSerializer,
        LongSerializer)
}
}
