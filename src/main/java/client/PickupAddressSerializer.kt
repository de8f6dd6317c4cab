/*
 * Serializes PickupAddress as a one-element structure holding pointId. serialize has
 * PickupAddress.write write the field. deserialize reads pointId and a presence bit and passes
 * both to the constructor that takes the mask.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer

object PickupAddressSerializer : GeneratedSerializer<PickupAddress> {
    override val descriptor: SerialDescriptor

    init {
        val builder = PluginGeneratedSerialDescriptor("client.GeneratedPickupAddress", this, 1)
        // pointId is added as not optional, so the descriptor reports it as required.
        builder.addElement("pointId", false)
        descriptor = builder
    }

    override fun patch(decoder: Decoder, old: PickupAddress): PickupAddress {
        super.patch(decoder, old)
        throw NullPointerException()
    }

    override fun serialize(encoder: Encoder, value: PickupAddress) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        PickupAddress.write(value, output, desc)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): PickupAddress {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // A non-sequential format may present elements in any order. The loop ends at index -1 and
        // rejects any index other than 0 with UnknownFieldException.
        if (!input.decodeSequentially()) { 
            var pointId: String? = null
            var bits0 = 0
            mainLoop@while (true) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> break@mainLoop
                    0 -> {
                        pointId = input.decodeStringElement(desc, 0)
                        bits0 = bits0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.endStructure(desc)
            // bits0 is 1 if pointId was read and 0 if the input lacked it. The constructor
            // receives that mask, and pointId may still be null.
            return PickupAddress(
                    bits0,pointId, null
            )
        }
        else {
        val pointId = input.decodeStringElement(desc, 0)
        input.endStructure(desc)
        // Sequential mode always reads pointId, so Int.MAX_VALUE marks it as present.
        return PickupAddress(
                Int.MAX_VALUE,pointId, null
            )
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )
}
