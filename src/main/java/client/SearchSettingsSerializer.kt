package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.c
import kotlinx.serialization.u0.i1
import kotlinx.serialization.u0.w
import kotlinx.serialization.u0.x
import kotlinx.serialization.u0.y0

internal object SearchSettingsSerializer : x<GeneratedSearchSettings>{
    /**
     * Index 0 is sort and 1 is filters; deserialize and childSerializers must follow this order.
     */
    override val descriptor: SerialDescriptor = i1("client.GeneratedSearchSettings", this, 2).apply {
        i("sort", true)
        i("filters", true)
    }
    override fun patch(decoder: Decoder, old: GeneratedSearchSettings): GeneratedSearchSettings {
    return w.a(this, decoder, old)  }
override fun deserialize(decoder: Decoder): GeneratedSearchSettings {
    val descriptor = descriptor
    val cInput = decoder.a(descriptor)
    var sort: GeneratedSearchSortSettings? = null
    // Both fields start null and stay null when their keys are missing.
    var filters: SearchFiltersSettings? = null
    // Bitmask for the constructor: 1 is sort, 2 is filters.
    var seenFields: Int = 0
    if (cInput.m()) {
        sort = cInput.f(descriptor, 0,
            SearchSortSettingsSerializer)
        filters = cInput.f(descriptor, 1,
                GeneratedSearchFiltersSettingsSerializer)
        // MAX_VALUE sets every bit, so both fields count as present.
        seenFields = Integer.MAX_VALUE
    } else {
        var index: Int = 0
        loop@ while (true) {
            index = cInput.i(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // A second sort key takes the call that also receives the earlier value rather
                    // than a fresh read.
                    sort = if ((seenFields and 1) != 0) cInput.J(descriptor, 0,
                        SearchSortSettingsSerializer, sort) else cInput.f(descriptor, 0,
                        SearchSortSettingsSerializer)
                    seenFields = seenFields or 1
                }
                1 -> {
                    // Same handling as sort: bit 2 selects the call given the earlier filters.
                    filters = if ((seenFields and 2) != 0) cInput.J(descriptor, 1,
                            GeneratedSearchFiltersSettingsSerializer, filters) else cInput.f(descriptor, 1,
                            GeneratedSearchFiltersSettingsSerializer)
                    seenFields = seenFields or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
    }
    cInput.c(descriptor)
    return GeneratedSearchSettings(seenFields, sort, filters, null)
}
override fun serialize(encoder: Encoder, value: GeneratedSearchSettings) {
    val descriptor = descriptor
    val compositeEncoder: c = encoder.a(descriptor)
    GeneratedSearchSettings.writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.c(descriptor)
}
override fun childSerializers(): Array<KSerializer<*>> {
    @Suppress("INVISIBLE_MEMBER")
    return arrayOf(y0.a(SearchSortSettingsSerializer),
        y0.a(GeneratedSearchFiltersSettingsSerializer))
}
}
