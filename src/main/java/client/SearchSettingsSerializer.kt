/*
 * Converts GeneratedSearchSettings to and from two optional nested elements, sort and filters,
 * each of which may be null. deserialize reads them either in fixed order or by index until the
 * decoder returns -1. It records each seen element as a bit and hands the mask and values to the
 * class's bit-mask constructor. serialize places the class's writeSelf between beginStructure and
 * endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.makeNullable

internal object SearchSettingsSerializer : GeneratedSerializer<GeneratedSearchSettings>{
    /**
     * Both elements are marked optional, so input lacking either one still decodes, with that
     * element's bit left unset for the constructor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("client.GeneratedSearchSettings", this, 2).apply {
        addElement("sort", true)
        addElement("filters", true)
    }
    override fun patch(decoder: Decoder, old: GeneratedSearchSettings): GeneratedSearchSettings {
    return super.patch(decoder, old)  }
override fun deserialize(decoder: Decoder): GeneratedSearchSettings {
    val descriptor = descriptor
    val cInput = decoder.beginStructure(descriptor)
    var sort: GeneratedSearchSortSettings? = null
    var filters: SearchFiltersSettings? = null
    var seenFields: Int = 0
    if (cInput.decodeSequentially()) {
        // sort uses SearchSortSettingsSerializer directly with the nullable decode call, while
        // filters goes through a .nullable wrapper; childSerializers lists the two the same way.
        sort = cInput.decodeNullableSerializableElement(descriptor, 0,
            SearchSortSettingsSerializer)
        filters = cInput.decodeNullableSerializableElement(descriptor, 1,
                GeneratedSearchFiltersSettingsSerializer.nullable)
        seenFields = Integer.MAX_VALUE
    } else {
        var index: Int = 0
        loop@ while (true) {
            index = cInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // The first occurrence of an element is decoded fresh. A repeated one is
                    // merged into the value already read through
                    // updateNullableSerializableElement, and the element's bit in seenFields tells
                    // the two cases apart.
                    sort = if ((seenFields and 1) != 0) cInput.updateNullableSerializableElement(descriptor, 0,
                        SearchSortSettingsSerializer, sort) else cInput.decodeNullableSerializableElement(descriptor, 0,
                        SearchSortSettingsSerializer)
                    seenFields = seenFields or 1
                }
                1 -> {
                    filters = if ((seenFields and 2) != 0) cInput.updateNullableSerializableElement(descriptor, 1,
                            GeneratedSearchFiltersSettingsSerializer.nullable, filters) else cInput.decodeNullableSerializableElement(descriptor, 1,
                            GeneratedSearchFiltersSettingsSerializer.nullable)
                    seenFields = seenFields or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
    }
    cInput.endStructure(descriptor)
    // The trailing null fills the serialization-constructor-marker parameter.
    return GeneratedSearchSettings(seenFields, sort, filters, null)
}
override fun serialize(encoder: Encoder, value: GeneratedSearchSettings) {
    val descriptor = descriptor
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    GeneratedSearchSettings.writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
}
override fun childSerializers(): Array<KSerializer<*>> {
    @Suppress("INVISIBLE_MEMBER")
    return arrayOf(SearchSortSettingsSerializer,
        makeNullable(GeneratedSearchFiltersSettingsSerializer))
}
}
