/*
 * Holds three optional filter lists, interval, multi-select and toggle, each defaulting to null.
 * The marker constructor keeps a list only when its seen bit (0b1, 0b10 or 0b100) is set. write
 * encodes each list at index 0, 1 or 2 only when the list is non-null or the format asks for
 * defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer

data class SelectedSearchFilters2(
    val interval: List<GeneratedSelectedIntervalFilter>? = null,
    val multiSelect: List<SelectedMultiSelectFilter>? = null,
    val toggle: List<SelectedToggleFilter>? = null
) {
    // Deserialization constructor: fields missing from the input stay null
    constructor(
        seen: Int,
        interval: List<GeneratedSelectedIntervalFilter>?,
        multiSelect: List<SelectedMultiSelectFilter>?,
        toggle: List<SelectedToggleFilter>?,
        marker: SerializationConstructorMarker?
    ) : this(
        if (seen and 0b1 != 0) interval else null,
        if (seen and 0b10 != 0) multiSelect else null,
        if (seen and 0b100 != 0) toggle else null
    )

    override fun toString(): String =
        "GeneratedSelectedSearchFilters(interval=$interval, multiSelect=$multiSelect, toggle=$toggle)"

    companion object {
        fun write(self: SelectedSearchFilters2, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Each list gets its own ArrayListSerializer of the matching element serializer.
            // encodeNullableSerializableElement also accepts null, which is written only when
            // shouldEncodeElementDefault returns true.
            if (self.interval != null || output.shouldEncodeElementDefault(serialDesc, 0)
            ) output.encodeNullableSerializableElement(serialDesc, 0, ArrayListSerializer(GeneratedSelectedIntervalFilterSerializer), self.interval)
            if (self.multiSelect != null || output.shouldEncodeElementDefault(serialDesc, 1)
            ) output.encodeNullableSerializableElement(serialDesc, 1, ArrayListSerializer(SelectedMultiSelectFilterSerializer), self.multiSelect)
            if (self.toggle != null || output.shouldEncodeElementDefault(serialDesc, 2)
            ) output.encodeNullableSerializableElement(serialDesc, 2, ArrayListSerializer(SelectedToggleFilterSerializer), self.toggle)
        }
    }
}
