package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException

/**
 * Three string elements: id at index 0, iconUrl at 1 and title at 2.
 */
object ApplePayPaymentMethodSerializer : kotlinx.serialization.u0.x<GeneratedApplePayPaymentMethod> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.u0.i1("client.GeneratedApplePayPaymentMethod", this, 3).apply {
        i("id", false)
        i("iconUrl", true)
        i("title", true)
    }

    override fun serialize(encoder: Encoder, value: GeneratedApplePayPaymentMethod) {
        val output = encoder.a(descriptor)
        GeneratedApplePayPaymentMethod.writeSelf(value, output, descriptor)
        output.c(descriptor)
    }

    override fun deserialize(decoder: Decoder): GeneratedApplePayPaymentMethod{
        val desc = descriptor
        val input = decoder.a(desc)
        // Records which elements were read: 0x1 id, 0x2 iconUrl, 0x4 title. For example, id and
        // title alone give 0x5.
        var seen = 0
        var id: String? = null
        var iconUrl: String? = null
        var title: String? = null
        if (!input.m()) {
            do{
                val index = input.i(desc)
                // -1 marks the end of the elements
                if(index == -1) break
                when(index){
                    // A repeated index overwrites the earlier value, so the last one wins.
                    0 -> {id = input.u(desc, 0); seen = seen or 0x1}
                    1 -> {iconUrl = input.u(desc, 1); seen = seen or 0x2}
                    2 -> {title = input.u(desc, 2); seen = seen or 0x4}
                    else -> throw UnknownFieldException(index)
                }
            }while(true)
        } else {
            id = input.u(desc, 0)
            iconUrl = input.u(desc, 1)
            title = input.u(desc, 2)
            // With all bits set, every element counts as present.
            seen = Int.MAX_VALUE
        }
        input.c(desc)
        return GeneratedApplePayPaymentMethod(seen, id, iconUrl, title, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One string serializer serves all three elements.
        val stringSerializer = kotlinx.serialization.u0.n1.b
        return arrayOf(stringSerializer, stringSerializer, stringSerializer)
    }

}
