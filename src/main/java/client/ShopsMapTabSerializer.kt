/*
 * Reads and writes ShopsMap2 as a structure of three required strings: title, iconUrl and tag.
 * Deserialize records each element it sees in a bitmask and passes the mask with the values to the
 * ShopsMap2 constructor that takes it. Serialize always writes all three strings in index order.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// Serializer for ShopsMap [client.Tab.ShopsMap]
object ShopsMapTabSerializer : GeneratedSerializer<ShopsMap2> {

    /**
     * The false argument to each addElement call marks that element as non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.Tab.ShopsMap", this, 3).apply {
        addElement("title", false)
        addElement("iconUrl", false)
        addElement("tag", false)
    }

    override fun deserialize(decoder: Decoder): ShopsMap2 {
        val input = decoder.beginStructure(descriptor)
        var fl : Int = 0
        var s0 : String? = null
        var s1 : String? = null
        var s2 : String? = null
        // Sequential mode decodes the three strings in order and sets fl to Int.MAX_VALUE, marking
        // all of them as seen.
        if (input.decodeSequentially()) {
            s0 = input.decodeStringElement(descriptor, 0)
            s1 = input.decodeStringElement(descriptor, 1)
            s2 = input.decodeStringElement(descriptor, 2)
            fl = Int.MAX_VALUE
        } else {
            loop@ while (true) {
                // Otherwise elements may arrive in any order until -1. A repeated key overwrites
                // the earlier string, and an unknown index throws UnknownFieldException.
                val dex = input.decodeElementIndex(descriptor)
                when (dex) {
                    -1 -> break@loop
                    0 -> {
                        s0 = input.decodeStringElement(descriptor, dex)
                        fl = fl or 1
                    }
                    1 -> {
                        s1 = input.decodeStringElement(descriptor, dex)
                        fl = fl or 2
                    }
                    2 -> {
                        s2 = input.decodeStringElement(descriptor, dex)
                        fl = fl or 4
                    }
                    else -> throw UnknownFieldException(dex)
                }
            }
        }
        input.endStructure(descriptor)
        // Example: input with title and tag but no iconUrl ends with fl = 1 or 4 = 5 and s1 still
        // null.
        return ShopsMap2(fl, s0, s1, s2, null)
    }

    override fun serialize(encoder: Encoder, value: ShopsMap2) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.title)
        output.encodeStringElement(descriptor, 1, value.iconUrl)
        output.encodeStringElement(descriptor, 2, value.tag)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, StringSerializer)

}
