package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException

@Suppress("DEPRECATION", "ObjectPropertyName", "ClassName")
object GeneratedShopsMapSerializer : kotlinx.serialization.u0.x<GeneratedShopsMap> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.u0.i1("client.GeneratedShopsMap", this, 4).apply {
        i("shops", true)
        i("cities", true)
        i("workTimes", true)
        i("clusters", true)
    }

    override fun serialize(encoder: Encoder, value: GeneratedShopsMap) {
        val output = encoder.a(descriptor)
        GeneratedShopsMap.writeSelf(value, output, descriptor)
        output.c(descriptor)
    }
    
    override fun deserialize(decoder: Decoder): GeneratedShopsMap{
        val desc = descriptor
        val input = decoder.a(desc)
        // Records which elements were read: 0x1 shops, 0x2 cities, 0x4 workTimes, 0x8 clusters.
        // For example, reading only shops and clusters gives 0x9.
        var seen = 0
        var shops: List<Shop>? = null
        var cities: List<GeneratedCity>? = null
        var workTimes: List<WeekWorkTime>? = null
        var clusters: List<ShopsCluster>? = null
        if (!input.m()) {
            do{
                val index = input.i(desc)
                // -1 marks the end of the elements
                if(index == -1) break
                when(index){
                    // The first occurrence of an index uses one read call. A repeated index passes
                    // the list read so far to a second call.
                    0 -> {val shopsSerializer = kotlinx.serialization.u0.e_2(ShopSerializer); shops = if((seen and 0x1) == 0) input.g(desc, 0, shopsSerializer)else input.D(desc, 0, shopsSerializer, shops); seen = seen or 0x1}
                    1 -> {val citiesSerializer = kotlinx.serialization.u0.e_2(GeneratedCitySerializer); cities = if((seen and 0x2) == 0) input.g(desc, 1, citiesSerializer)else input.D(desc, 1, citiesSerializer, cities); seen = seen or 0x2}
                    2 -> {val workTimesSerializer = kotlinx.serialization.u0.e_2(WeekWorkTimeSerializer); workTimes = if((seen and 0x4) == 0) input.g(desc, 2, workTimesSerializer)else input.D(desc, 2, workTimesSerializer, workTimes); seen = seen or 0x4}
                    3 -> {val clustersSerializer = kotlinx.serialization.u0.e_2(ShopsClusterSerializer); clusters = if((seen and 0x8) == 0) input.g(desc, 3, clustersSerializer)else input.D(desc, 3, clustersSerializer, clusters); seen = seen or 0x8}
                    else -> throw UnknownFieldException(index)
                }
            }while(true)
        } else {
            // This branch reads all four elements in fixed index order, which must match the
            // descriptor's order.
            shops = input.g(desc, 0, kotlinx.serialization.u0.e_2(ShopSerializer))
            cities = input.g(desc, 1, kotlinx.serialization.u0.e_2(GeneratedCitySerializer))
            workTimes = input.g(desc, 2, kotlinx.serialization.u0.e_2(WeekWorkTimeSerializer))
            clusters = input.g(desc, 3, kotlinx.serialization.u0.e_2(ShopsClusterSerializer))
            // With all bits set, every element counts as present.
            seen = Int.MAX_VALUE
        }
        input.c(desc)
        // The mask is the constructor's first argument. Elements never read stay null.
        return GeneratedShopsMap(seen, shops, cities, workTimes, clusters, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val shopsSerializer = kotlinx.serialization.u0.e_2(ShopSerializer)
        val citiesSerializer = kotlinx.serialization.u0.e_2(GeneratedCitySerializer)
        val workTimesSerializer = kotlinx.serialization.u0.e_2(WeekWorkTimeSerializer)
        val clustersSerializer = kotlinx.serialization.u0.e_2(ShopsClusterSerializer)
        return arrayOf(shopsSerializer, citiesSerializer, workTimesSerializer, clustersSerializer)
    }

}
