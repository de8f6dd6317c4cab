/*
 * Converts GeneratedShopsMap2 to and from a structure of four lists: shops, cities, workTimes and
 * clusters. Each list goes through an ArrayListSerializer built around that item's serializer.
 * Writing passes the opened structure to the class's writeSelf. Reading follows the decoder's
 * element indices, or reads all four lists in order in sequential mode. Each element read sets one
 * bit in seen, and the mask, the four possibly null lists and a trailing null go to the class's
 * constructor. Formats see the serial name client.GeneratedShopsMap from the descriptor, not the
 * class name.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException

@Suppress("DEPRECATION", "ObjectPropertyName", "ClassName")
object GeneratedShopsMapSerializer : kotlinx.serialization.internal.GeneratedSerializer<GeneratedShopsMap2> {
    /**
     * All four elements are marked optional, so input may leave out any of them. Indices 0 to 3
     * must match the when branches below and the order in childSerializers.
     */
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("client.GeneratedShopsMap", this, 4).apply {
        addElement("shops", true)
        addElement("cities", true)
        addElement("workTimes", true)
        addElement("clusters", true)
    }

    override fun serialize(encoder: Encoder, value: GeneratedShopsMap2) {
        val output = encoder.beginStructure(descriptor)
        GeneratedShopsMap2.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
    
    override fun deserialize(decoder: Decoder): GeneratedShopsMap2{
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var seen = 0
        var shops: List<GeneratedShop>? = null
        var cities: List<GeneratedCity>? = null
        var workTimes: List<WeekWorkTime>? = null
        var clusters: List<GeneratedShopsCluster>? = null
        if (!input.decodeSequentially()) {
            do{
                val index = input.decodeElementIndex(desc)
                // -1 marks the end of the elements
                if(index == -1) break
                when(index){
                    // If an index arrives a second time, its bit is already set, so
                    // updateSerializableElement gets the list read earlier instead of decoding
                    // from scratch. For example, when shops appears twice, seen and 0x1 is nonzero
                    // the second time. The !! holds because bit 0x1 is only set right after shops
                    // has been assigned.
                    0 -> {val shopsSerializer = kotlinx.serialization.internal.ArrayListSerializer(ShopSerializer); shops = if((seen and 0x1) == 0) input.decodeSerializableElement(desc, 0, shopsSerializer)else input.updateSerializableElement(desc, 0, shopsSerializer, shops!!); seen = seen or 0x1}
                    1 -> {val citiesSerializer = kotlinx.serialization.internal.ArrayListSerializer(GeneratedCitySerializer); cities = if((seen and 0x2) == 0) input.decodeSerializableElement(desc, 1, citiesSerializer)else input.updateSerializableElement(desc, 1, citiesSerializer, cities!!); seen = seen or 0x2}
                    2 -> {val workTimesSerializer = kotlinx.serialization.internal.ArrayListSerializer(WeekWorkTimeSerializer); workTimes = if((seen and 0x4) == 0) input.decodeSerializableElement(desc, 2, workTimesSerializer)else input.updateSerializableElement(desc, 2, workTimesSerializer, workTimes!!); seen = seen or 0x4}
                    // Clusters use bit 0x8. With only shops and clusters in the input, seen ends
                    // as 0x9.
                    3 -> {val clustersSerializer = kotlinx.serialization.internal.ArrayListSerializer(ShopsClusterSerializer); clusters = if((seen and 0x8) == 0) input.decodeSerializableElement(desc, 3, clustersSerializer)else input.updateSerializableElement(desc, 3, clustersSerializer, clusters!!); seen = seen or 0x8}
                    else -> throw UnknownFieldException(index)
                }
            }while(true)
        } else {
            shops = input.decodeSerializableElement(desc, 0, kotlinx.serialization.internal.ArrayListSerializer(ShopSerializer))
            cities = input.decodeSerializableElement(desc, 1, kotlinx.serialization.internal.ArrayListSerializer(GeneratedCitySerializer))
            workTimes = input.decodeSerializableElement(desc, 2, kotlinx.serialization.internal.ArrayListSerializer(WeekWorkTimeSerializer))
            clusters = input.decodeSerializableElement(desc, 3, kotlinx.serialization.internal.ArrayListSerializer(ShopsClusterSerializer))
            // Every bit set marks all four lists as present.
            seen = Int.MAX_VALUE
        }
        input.endStructure(desc)
        return GeneratedShopsMap2(seen, shops, cities, workTimes, clusters, null)
    }

    /**
     * Builds the same four list serializers that deserialize uses, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val shopsSerializer = kotlinx.serialization.internal.ArrayListSerializer(ShopSerializer)
        val citiesSerializer = kotlinx.serialization.internal.ArrayListSerializer(GeneratedCitySerializer)
        val workTimesSerializer = kotlinx.serialization.internal.ArrayListSerializer(WeekWorkTimeSerializer)
        val clustersSerializer = kotlinx.serialization.internal.ArrayListSerializer(ShopsClusterSerializer)
        return arrayOf(shopsSerializer, citiesSerializer, workTimesSerializer, clustersSerializer)
    }

}
