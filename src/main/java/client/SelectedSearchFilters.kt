/*
 * Holds a SelectedSearchFilters2 and gives lookups and non-mutating updates for its multi-select,
 * interval and toggle selections. Lookups treat a null list or an unknown id as nothing selected.
 * Each setter rebuilds one list and returns a new instance through copyWith, so the receiver stays
 * the same. The companion writers emit source only when it differs from a default
 * SelectedSearchFilters2 or the encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor

public class SelectedSearchFilters(public val source: SelectedSearchFilters2 =
        SelectedSearchFilters2()) {
    // Used by the deserializer; bit 0 of seen tells whether source was read
    public constructor(seen: Int, source: SelectedSearchFilters2?, marker: kotlinx.serialization.SerializationConstructorMarker?) :
            this(if ((seen and 1) != 0) source!! else SelectedSearchFilters2())

    public val filters: List<SelectedMultiSelectFilter>? get() = source.multiSelect

    public val sorts: List<GeneratedSelectedIntervalFilter>? get() = source.interval

    public val toggles: List<SelectedToggleFilter>? get() = source.toggle

    /**
     * A missing toggle, or a null toggle list, reads as false.
     */
    public fun isSelected(id: String): Boolean = toggles?.find { it.id == id }?.value ?: false

    /**
     * An id with no multi-select entry gives an empty list, not null.
     */
    public fun getValueIds(id: String): List<String> =
        filters?.find { it.id == id }?.valueIds ?: emptyList()

    public fun setToggle(id: String, value: Boolean): SelectedSearchFilters {
        val toggle = SelectedToggleFilter(id, value)
        // Entries with the same id are removed before the append, so each id keeps one toggle.
        // Setting x twice leaves a single x entry at the end.
        val result = (toggles?.filter { it.id != toggle.id } ?: emptyList()) + toggle
        return copyWith(source.copy(toggle = result))
    }

    public fun setFilterValues(filterId: String, valueIds: List<String>): SelectedSearchFilters {
        val initial = filters?.filter { it.id != filterId } ?: emptyList()
        // An empty valueIds list clears the filter. With filters [a, b], setFilterValues(a,
        // emptyList()) yields [b] and adds no empty entry for a.
        val result = if (valueIds.isEmpty()) initial else initial +
                SelectedMultiSelectFilter(filterId, valueIds)
        return copyWith(source.copy(multiSelect = result))
    }

    public fun copyWith(source: SelectedSearchFilters2): SelectedSearchFilters = SelectedSearchFilters(source)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedSearchFilters) return false
        if (source == other.source) return true
        return false
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        return result
    }

    override fun toString(): String = "SelectedSearchFilters(source=$source)"

    public companion object {
        @JvmStatic
        fun `write$Self`(self: SelectedSearchFilters, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if ((self.source != SelectedSearchFilters2()) || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeSerializableElement(serialDesc, 0, SelectedSearchFiltersSerializer2, self.source)
        }
        @JvmStatic
        public fun write(self: SelectedSearchFilters, output: kotlinx.serialization.CompositeEncoder, serialDesc: SerialDescriptor) {
            // The source is written when it differs from a default SelectedSearchFilters2(),
            // otherwise only if output.shouldEncodeElementDefault(serialDesc, 0) is true.
            if (self.source != SelectedSearchFilters2() || output.shouldEncodeElementDefault(serialDesc, 0))
                    output.encodeSerializableElement(serialDesc, 0, SelectedSearchFiltersSerializer2, self.source)
        }
    }
}
