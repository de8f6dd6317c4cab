/*
 * A filter choice with a required id and a title that defaults to empty. writeSelf always writes
 * the id, and writes the title only when it is non-empty or the format asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationConstructorMarker

@Serializable(with = MultiSelectSearchFilterValueSerializer::class) data class MultiSelectSearchFilterValue(val id: String, val title: String = "") {

    // used by the serializer; seen has one bit per decoded element
    constructor(seen: Int, id: String?, title: String?, marker: SerializationConstructorMarker?) : this(
        if ((seen and 0x1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen and 0x2) != 0) title!! else ""
    )

    override fun toString(): String = "GeneratedMultiSelectSearchFilterValue(id=$id, title=$title)"

    companion object {
        @JvmStatic
        fun writeSelf(self: MultiSelectSearchFilterValue, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            // An empty title is skipped unless defaults are requested, which mirrors the
            // constructor restoring "" when bit 0x2 is absent.
            if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 1))
                output.encodeStringElement(serialDesc, 1, self.title)
        }
    }
}
