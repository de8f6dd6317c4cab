/*
 * Reads and writes OrderCreationOptionalField as a two-element structure: an optional placeholder
 * string and a required isRequired boolean. Deserialize collects the elements into locals plus a
 * bitmask of the indices it saw, then hands both to the OrderCreationOptionalField constructor
 * that takes the mask. Serialize always writes both elements in index order.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// Serializer for OrderCreationOptionalField [client.GeneratedOrderCreationOptionalField]
object OrderCreationOptionalFieldSerializer : GeneratedSerializer<OrderCreationOptionalField> {

    /**
     * The order of the addElement calls fixes the indices 0 and 1 that deserialize and serialize
     * use, and the second argument of addElement marks whether an element is optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationOptionalField", this, 2).apply {
        addElement("placeholder", true)
        addElement("isRequired", false)
    }

    override fun deserialize(decoder: Decoder): OrderCreationOptionalField {
        val input = decoder.beginStructure(descriptor)
        var fl: Int = 0
        var s: String? = null
        var z: Boolean = false
        // In sequential mode the format supplies every element in index order, so both are read
        // directly and fl is set to Int.MAX_VALUE to mark all of them as seen.
        if (input.decodeSequentially()) {
            s = input.decodeStringElement(descriptor, 0)
            z = input.decodeBooleanElement(descriptor, 1)
            fl = Int.MAX_VALUE
        } else {
            loop@ while (true) {
                // Otherwise indices arrive in any order until -1 ends the structure. A repeated
                // index overwrites the earlier value, and an index outside 0..1 throws
                // UnknownFieldException.
                val dex = input.decodeElementIndex(descriptor)
                when (dex) {
                    -1 -> break@loop
                    0 -> {
                        s = input.decodeStringElement(descriptor, dex)
                        fl = fl or 1
                    }
                    1 -> {
                        z = input.decodeBooleanElement(descriptor, dex)
                        fl = fl or 2
                    }
                    else -> throw UnknownFieldException(dex)
                }
            }
        }
        input.endStructure(descriptor)
        return OrderCreationOptionalField(fl, s, z, null)
    }

    override fun serialize(encoder: Encoder, value: OrderCreationOptionalField) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.placeholder)
        output.encodeBooleanElement(descriptor, 1, value.isRequired)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, BooleanSerializer)

}
