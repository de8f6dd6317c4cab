/*
 * Models a product property as a title and a value, each defaulting to an empty string. The
 * bitmask constructor substitutes an empty string for any field absent from the decoded input. The
 * companion's write and writeSelf each emit a field only when it differs from the empty default or
 * the encoder asks for defaults.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker

public data class GeneratedProductProperty(
    public val title: String = "",
    public val value: String = ""
) {

    // Deserialization constructor: fields missing from the input (bit not set in `seen`) become ""
    public constructor(
        seen: Int,
        title: String?,
        value: String?,
        marker: SerializationConstructorMarker?
    ) : this(
        if ((seen and 1) != 0) title!! else "",
        if ((seen and 2) != 0) value!! else ""
    )

    override fun toString(): String = "GeneratedProductProperty(title=$title, value=$value)"

    /**
     * write and writeSelf produce the same output; for example, title "" with value "Red" writes
     * only element 1 unless the format requests defaults.
     */
    public companion object {
        @JvmStatic
        fun write(self: GeneratedProductProperty, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if ((self.title != "") || output.shouldEncodeElementDefault(serialDesc, 0)) output.encodeStringElement(serialDesc, 0, self.title)
            if ((self.value != "") || output.shouldEncodeElementDefault(serialDesc, 1)) output.encodeStringElement(serialDesc, 1, self.value)
        }
        @JvmStatic
        public fun writeSelf(self: GeneratedProductProperty, output: CompositeEncoder, serialDesc: SerialDescriptor): Unit {
            if (self.title != "" || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeStringElement(serialDesc, 0, self.title)
            }
            if (self.value != "" || output.shouldEncodeElementDefault(serialDesc, 1)) {
                output.encodeStringElement(serialDesc, 1, self.value)
            }
        }
    }

}
