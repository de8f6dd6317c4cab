/*
 * Converts GeneratedOnlinePaymentMethod to and from three string elements: id, iconUrl and title.
 * deserialize reads the elements in fixed order when the decoder allows sequential reading, and
 * otherwise by index until the decoder returns -1. Each decoded element is recorded as a bit in
 * seenFields, and the mask and values go to the class's bit-mask constructor, which handles absent
 * elements. serialize places the class's writeSelf between beginStructure and endStructure.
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer

internal object OnlinePaymentMethodSerializer : GeneratedSerializer<GeneratedOnlinePaymentMethod>{
    /**
     * The order of addElement fixes element numbers 0 to 2, which both decoding and writeSelf use.
     * The second argument marks whether an element is optional, so only id is required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedOnlinePaymentMethod", this, 3).apply {
        addElement("id", false)
        addElement("iconUrl", true)
        addElement("title", true)
    }
    override fun patch(decoder: Decoder, old: GeneratedOnlinePaymentMethod): GeneratedOnlinePaymentMethod {
    return super.patch(decoder, old)  }
override fun deserialize(decoder: Decoder): GeneratedOnlinePaymentMethod {
    val descriptor = descriptor
    val cInput = decoder.beginStructure(descriptor)
    var id: String? = null
    var iconUrl: String? = null
    var title: String? = null
    var seenFields: Int = 0
    if (cInput.decodeSequentially()) {
        id = cInput.decodeStringElement(descriptor, 0)
        iconUrl = cInput.decodeStringElement(descriptor, 1)
        title = cInput.decodeStringElement(descriptor, 2)
        // Every bit is set because sequential mode reads all three elements unconditionally.
        seenFields = Integer.MAX_VALUE
    } else {
        var index: Int = 0
        loop@ while (true) {
            index = cInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    id = cInput.decodeStringElement(descriptor, 0)
                    // Elements 0, 1 and 2 set bits 1, 2 and 4. If an index repeats, the later
                    // value overwrites the earlier one.
                    seenFields = seenFields or 1
                }
                1 -> {
                    iconUrl = cInput.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    title = cInput.decodeStringElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
    }
    cInput.endStructure(descriptor)
    return GeneratedOnlinePaymentMethod(seenFields, id, iconUrl, title, null)
}
override fun serialize(encoder: Encoder, value: GeneratedOnlinePaymentMethod) {
    val descriptor = descriptor
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    GeneratedOnlinePaymentMethod.writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
}
override fun childSerializers(): Array<KSerializer<*>> {
    @Suppress("INVISIBLE_MEMBER")
    return arrayOf(StringSerializer, StringSerializer, StringSerializer)
}
}
