/*
 * Serializable search filter made of a required id plus three optional filter kinds, toggle,
 * interval and multiSelect, each defaulting to null. The seen1 constructor rebuilds it from
 * decoded values. write emits id first and then each filter that is set.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * With seen1 = 3, bits 1 and 2 are set, so id and toggle are kept while interval and multiSelect
 * stay null even if values were passed. A clear bit 1 throws MissingFieldException("id").
 */
@Serializable
data class SearchFilter(
    val id: String,
    val toggle: GeneratedToggleSearchFilter? = null,
    val interval: GeneratedIntervalSearchFilter? = null,
    val multiSelect: GeneratedMultiSelectSearchFilter? = null
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        id: String?,
        toggle: GeneratedToggleSearchFilter?,
        interval: GeneratedIntervalSearchFilter?,
        multiSelect: GeneratedMultiSelectSearchFilter?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen1 and 2) != 0) toggle else null,
        if ((seen1 and 4) != 0) interval else null,
        if ((seen1 and 8) != 0) multiSelect else null
    )

    companion object {
        @JvmStatic
        fun write(self: SearchFilter, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            // A null filter is skipped unless the encoder asks for default values, so a filter
            // with only interval set writes just elements 0 and 2.
            if ((self.toggle != null) || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeNullableSerializableElement(serialDesc, 1, ToggleSearchFilterSerializer, self.toggle)
            if ((self.interval != null) || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeNullableSerializableElement(serialDesc, 2, IntervalSearchFilterSerializer, self.interval)
            if ((self.multiSelect != null) || output.shouldEncodeElementDefault(serialDesc, 3)) output.encodeNullableSerializableElement(serialDesc, 3, MultiSelectSearchFilterSerializer, self.multiSelect)
        }
    }
}
