package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.c
import kotlinx.serialization.u0.i1
import kotlinx.serialization.u0.o0
import kotlinx.serialization.u0.w
import kotlinx.serialization.u0.x

internal object OrderProductSerializer : x<GeneratedOrderProduct>{
    /**
     * Index 0 is preview and 1 is quantity; deserialize and childSerializers rely on this order.
     */
    override val descriptor: SerialDescriptor = i1("client.GeneratedOrderProduct", this, 2).apply {
        i("preview", false)
        i("quantity", false)
    }
    override fun patch(decoder: Decoder, old: GeneratedOrderProduct): GeneratedOrderProduct {
    return w.a(this, decoder, old)  }
override fun deserialize(decoder: Decoder): GeneratedOrderProduct {
    val descriptor = descriptor
    val cInput = decoder.a(descriptor)
    var preview: GeneratedProductPreview? = null
    // Stays 0 when quantity is absent; the mask bit 2 then stays clear.
    var quantity: Long = 0L
    // Bitmask for the constructor: 1 is preview, 2 is quantity.
    var seenFields: Int = 0
    if (cInput.m()) {
        preview = cInput.g(descriptor, 0,
            GeneratedProductPreviewSerializer)
        quantity = cInput.z(descriptor, 1)
        // MAX_VALUE sets every bit, marking both fields as read.
        seenFields = Integer.MAX_VALUE
    } else {
        var index: Int = 0
        loop@ while (true) {
            index = cInput.i(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // A repeated preview key takes the call that also receives the earlier value,
                    // instead of a fresh read.
                    preview = if ((seenFields and 1) != 0) cInput.D(descriptor, 0,
                            GeneratedProductPreviewSerializer, preview
                    ) else cInput.g(descriptor, 0,
                            GeneratedProductPreviewSerializer
                    )
                    seenFields = seenFields or 1
                }
                1 -> {
                    quantity = cInput.z(descriptor, 1)
                    seenFields = seenFields or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
    }
    cInput.c(descriptor)
    // preview may still be null here if its key never appeared.
    return GeneratedOrderProduct(seenFields, preview, quantity, null)
}
override fun serialize(encoder: Encoder, value: GeneratedOrderProduct) {
    val descriptor = descriptor
    val compositeEncoder: c = encoder.a(descriptor)
    GeneratedOrderProduct.writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.c(descriptor)
}
override fun childSerializers(): Array<KSerializer<*>> {
    @Suppress("INVISIBLE_MEMBER")
    return arrayOf(GeneratedProductPreviewSerializer,
        o0.b)
}
}
