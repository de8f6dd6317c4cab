/*
 * Reads and writes GeneratedRemains as two optional list elements: inCities, a non-nullable list
 * of GeneratedRemainsInCity, and workTimes, a nullable list of WeekWorkTime. Deserialize fills
 * locals and a bitmask of seen elements, then passes them to the GeneratedRemains constructor that
 * takes the mask. Serialize writes both lists in index order.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.list
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for GeneratedRemains [client.GeneratedRemains]
object RemainsSerializer : GeneratedSerializer<GeneratedRemains> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedRemains", this, 2).apply {
        addElement("inCities", true)
        addElement("workTimes", true)
    }

    override fun deserialize(decoder: Decoder): GeneratedRemains {
        val input = decoder.beginStructure(descriptor)
        var fl : Int = 0
        var l0 : List<GeneratedRemainsInCity>? = null
        var l1 : List<WeekWorkTime>? = null
        // Sequential mode reads both lists in order and sets every seen bit through Int.MAX_VALUE.
        if (input.decodeSequentially()) {
            l0 = input.decodeSerializableElement(descriptor, 0, GeneratedRemainsInCitySerializer.list)
            l1 = input.decodeNullableSerializableElement(descriptor, 1, WeekWorkTimeSerializer.list.nullable)
            fl = Int.MAX_VALUE
        } else {
            loop@ while (true) {
                val dex = input.decodeElementIndex(descriptor)
                when (dex) {
                    -1 -> break@loop
                    0 -> {
                        // The !! holds because bit 0 is set only after decodeSerializableElement
                        // has given l0 a non-null list. A repeated inCities key goes through
                        // updateSerializableElement with that earlier list.
                        l0 = if (fl and 1 != 0) input.updateSerializableElement(descriptor, dex, GeneratedRemainsInCitySerializer.list, l0!!)
                             else input.decodeSerializableElement(descriptor, dex, GeneratedRemainsInCitySerializer.list)
                        fl = fl or 1
                    }
                    1 -> {
                        // workTimes may decode as null, so both the first read and the update use
                        // the nullable list serializer.
                        l1 = if (fl and 2 != 0) input.updateNullableSerializableElement(descriptor, dex, WeekWorkTimeSerializer.list.nullable, l1)
                             else input.decodeNullableSerializableElement(descriptor, dex, WeekWorkTimeSerializer.list.nullable)
                        fl = fl or 2
                    }
                    else -> throw UnknownFieldException(dex)
                }
            }
        }
        input.endStructure(descriptor)
        // Example: if only workTimes is present, fl = 2 and l0 stays null, so the clear bit 0
        // tells the constructor that inCities was absent.
        return GeneratedRemains(fl, l0, l1, null)
    }

    override fun serialize(encoder: Encoder, value: GeneratedRemains) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, GeneratedRemainsInCitySerializer.list, value.inCities)
        // The non-nullable list serializer fits here because encodeNullableSerializableElement
        // handles a null value itself.
        output.encodeNullableSerializableElement(descriptor, 1, WeekWorkTimeSerializer.list, value.workTimes)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(GeneratedRemainsInCitySerializer.list, WeekWorkTimeSerializer.list.nullable)

}
