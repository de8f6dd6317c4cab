/*
 * Converts GeneratedApplePayPaymentMethod to and from a structure of three strings: id, iconUrl
 * and title. Writing passes the opened structure to the class's writeSelf. Reading takes elements
 * in the order the decoder reports them, or all three in index order when the decoder allows
 * sequential decoding. Each element read sets one bit in seen. The mask, the three possibly null
 * strings and a trailing null then go to the class's constructor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException

object ApplePayPaymentMethodSerializer : kotlinx.serialization.internal.GeneratedSerializer<GeneratedApplePayPaymentMethod> {
    /**
     * Indices 0 to 2 here must match the when branches in deserialize and the order in
     * childSerializers. The false flag marks id as not optional, and the true flags mark iconUrl
     * and title as optional.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedApplePayPaymentMethod", this, 3).apply {
        addElement("id", false)
        addElement("iconUrl", true)
        addElement("title", true)
    }

    override fun serialize(encoder: Encoder, value: GeneratedApplePayPaymentMethod) {
        val output = encoder.beginStructure(descriptor)
        GeneratedApplePayPaymentMethod.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GeneratedApplePayPaymentMethod{
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var seen = 0
        var id: String? = null
        var iconUrl: String? = null
        var title: String? = null
        // In sequential mode no indices are requested and every element is read in descriptor
        // order.
        if (!input.decodeSequentially()) {
            do{
                val index = input.decodeElementIndex(desc)
                // -1 marks the end of the elements
                if(index == -1) break
                when(index){
                    // Each index has its own bit (0x1, 0x2, 0x4). For example, input holding only
                    // id and title ends with seen = 0x1 or 0x4 = 0x5.
                    0 -> {id = input.decodeStringElement(desc, 0); seen = seen or 0x1}
                    1 -> {iconUrl = input.decodeStringElement(desc, 1); seen = seen or 0x2}
                    2 -> {title = input.decodeStringElement(desc, 2); seen = seen or 0x4}
                    else -> throw UnknownFieldException(index)
                }
            }while(true)
        } else {
            id = input.decodeStringElement(desc, 0)
            iconUrl = input.decodeStringElement(desc, 1)
            title = input.decodeStringElement(desc, 2)
            // Int.MAX_VALUE has every bit set, so all three elements count as present.
            seen = Int.MAX_VALUE
        }
        input.endStructure(desc)
        return GeneratedApplePayPaymentMethod(seen, id, iconUrl, title, null)
    }

    /**
     * One string serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = kotlinx.serialization.internal.StringSerializer
        return arrayOf(stringSerializer, stringSerializer, stringSerializer)
    }

}
