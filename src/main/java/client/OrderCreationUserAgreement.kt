/*
 * Models a user agreement entry for order creation. It carries Identifiable's dividerAfter and
 * weight, an optional text that defaults to empty, and a required OrderCreationLink. The bitmask
 * constructor builds an instance from decoded values and throws for any missing required field.
 * The companion's writeSelf emits the four elements at indices 0 to 3 into a CompositeEncoder.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerializationConstructorMarker

public data class OrderCreationUserAgreement(
    public override val dividerAfter: Boolean,
    public override val weight: Long,
    public val text: String = "",
    public val link: OrderCreationLink
) : Identifiable {

    // Deserialization constructor: bits of `seen` tell which fields were present in the input
    public constructor(
        seen: Int,
        dividerAfter: Boolean,
        weight: Long,
        text: String?,
        link: OrderCreationLink?,
        marker: SerializationConstructorMarker?
    ) : this(
        if ((seen and 1) == 0) throw MissingFieldException("dividerAfter") else dividerAfter,
        if ((seen and 2) == 0) throw MissingFieldException("weight") else weight,
        if ((seen and 4) != 0) text!! else "",
        if ((seen and 8) == 0) throw MissingFieldException("link") else link!!
    )

    override fun toString(): String =
        "GeneratedOrderCreationUserAgreement(dividerAfter=$dividerAfter, weight=$weight, text=$text, link=$link)"

    public companion object {
        /**
         * text is written only when it is non-empty or the format asks for defaults. dividerAfter,
         * weight and link are always written, with link going through
         * GeneratedOrderCreationLinkSerializer, so an empty text is simply omitted.
         */
        @JvmStatic
        public fun writeSelf(self: OrderCreationUserAgreement, output: CompositeEncoder, serialDesc: SerialDescriptor): Unit {
            output.encodeBooleanElement(serialDesc, 0, self.dividerAfter)
            output.encodeLongElement(serialDesc, 1, self.weight)
            if (self.text != "" || output.shouldEncodeElementDefault(serialDesc, 2)) {
                output.encodeStringElement(serialDesc, 2, self.text)
            }
            output.encodeSerializableElement(serialDesc, 3, GeneratedOrderCreationLinkSerializer, self.link)
        }
    }

}
