/*
 * Reads and writes ShopPhone as a structure holding one optional string element, number. serialize
 * wraps ShopPhone.writeSelf in beginStructure and endStructure. deserialize gathers the string and
 * a bit mask telling whether it arrived, then passes both, with a null marker, to the ShopPhone
 * constructor.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ShopPhoneSerializer : GeneratedSerializer<ShopPhone> {
    /**
     * The element name number and its index 0 must stay in step with deserialize and
     * childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.GeneratedShopPhone", ShopPhoneSerializer, 1).apply {
            addElement("number", true)
        }

    fun patchFrom(decoder: Decoder, old: ShopPhone): ShopPhone {
        return super.patch(decoder, old)
    }

    /**
     * patch hands off to patchFrom, which calls the interface default, so the pair does not loop.
     */
    override fun patch(decoder: Decoder, old: ShopPhone): ShopPhone {
        return patchFrom(decoder, old)
    }

    override fun serialize(encoder: Encoder, value: ShopPhone) {
        val output = encoder.beginStructure(descriptor)
        ShopPhone.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ShopPhone {
        var bitField0 = 0
        var local0: String? = null
        val input = decoder.beginStructure(descriptor)
        if (input.decodeSequentially()) {
            local0 = input.decodeStringElement(descriptor, 0)
            // Elements come in order, so every field counts as present.
            bitField0 = Int.MAX_VALUE
        } else {
            // When keys are read one by one, any index other than 0 raises UnknownFieldException,
            // and a missing number leaves the mask at 0.
            decode@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    // -1 marks the end of the structure
                    -1 -> break@decode
                    0 -> {
                        local0 = input.decodeStringElement(descriptor, 0)
                        bitField0 = bitField0 or 0b1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)

        return ShopPhone(
            bitField0,
            local0,
            null
        )
    }

    /**
     * Lists StringSerializer for element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }
}
