/*
 * Holds a selected toggle filter's id and Boolean value. The secondary constructor takes a seen
 * bit mask from deserialization and throws MissingFieldException for any unset bit, so with seen
 * equal to 1 it fails on value. The companion write always emits id at index 0 and value at index
 * 1, with no skipping of defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker

data class SelectedToggleFilter(val id: String, val value: Boolean) {
    /**
     * Deserialization constructor; bit i of [seen] is set when element i was read
     */
    constructor(
        seen: Int,
        id: String?,
        value: Boolean,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen and 1) == 0) throw MissingFieldException("id") else id!!,
        if ((seen and 2) == 0) throw MissingFieldException("value") else value
    )

    override fun toString(): String {
        return "GeneratedSelectedToggleFilter(id=$id, value=$value)"
    }

    companion object {
        fun write(self: SelectedToggleFilter, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeBooleanElement(serialDesc, 1, self.value)
        }
    }
}
