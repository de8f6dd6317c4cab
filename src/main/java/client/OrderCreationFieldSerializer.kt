package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.u0.i1
import kotlinx.serialization.u0.n1
import kotlinx.serialization.u0.w
import kotlinx.serialization.u0.x

object OrderCreationFieldSerializer : x<OrderCreationField> {
    override val descriptor: SerialDescriptor

    init {
        // placeholder is the only element, at index 0, and both deserialize and childSerializers
        // depend on that index.
        val builder = i1("client.GeneratedOrderCreationField", this, 1)
        builder.i("placeholder", true)
        descriptor = builder
    }

    override fun patch(decoder: Decoder, old: OrderCreationField): OrderCreationField {
        w.a(this, decoder, old)
        throw NullPointerException()
    }

    override fun serialize(encoder: Encoder, value: OrderCreationField) {
        val desc = descriptor
        val output = encoder.a(desc)
        OrderCreationField.write(value, output, desc)
        output.c(desc)
    }

    override fun deserialize(decoder: Decoder): OrderCreationField {
        val desc = descriptor
        val input = decoder.a(desc)
        if (!input.m()) { 
            var placeholder: String? = null
            // Bit 1 is set only when placeholder is read, so an absent field leaves the mask at 0.
            var bits0 = 0
            mainLoop@while (true) {
                // An index of -1 ends the loop, and any index other than 0 raises
                // UnknownFieldException.
                val index = input.i(desc)
                when (index) {
                    -1 -> break@mainLoop
                    0 -> {
                        placeholder = input.u(desc, 0)
                        bits0 = bits0 or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.c(desc)
            return OrderCreationField(
                    bits0,placeholder, null
            )
        }
        else {
        val placeholder = input.u(desc, 0)
        input.c(desc)
        // Int.MAX_VALUE marks placeholder as present, whatever value was read.
        return OrderCreationField(
                Int.MAX_VALUE,placeholder, null
            )
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        n1.b
    )
}
