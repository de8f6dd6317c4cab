/*
 * Sort option data for kotlinx.serialization with a required id and an optional title that
 * defaults to "". The mask constructor rejects input without an id and fills in the title default.
 * The write routine always emits the id, and emits the title only when it is non-empty or the
 * encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker

data class GeneratedSearchSort(
        val id: String,
        val title: String = ""
) {

    // Used on deserialization: seen1 marks which fields were present in the input
    constructor(
            seen1: Int,
            id: String?,
            title: String?,
            serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
            if ((seen1 and 0x1) == 0) throw MissingFieldException("id") else id as String,
            if ((seen1 and 0x2) != 0) title as String else ""
    )

    companion object {
        @JvmStatic
        fun write(self: GeneratedSearchSort, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.title)
        }
    }
}
