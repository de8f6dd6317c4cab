/*
 * Defines a prompt entry with a divider flag, a weight and a text, plus how kotlinx.serialization
 * writes it. The seen1 constructor requires dividerAfter and weight and defaults text to an empty
 * string. writeSelf always writes the two required fields at indices 0 and 1, and writes text at
 * index 2 only when it is non-empty or defaults are requested.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * dividerAfter and weight override Identifiable members, so this type can be used wherever
 * Identifiable is expected. Example: seen1 = 3 decodes both required fields and sets text to an
 * empty string.
 */
@Serializable
public data class OrderCreationPrompt(
    override val dividerAfter: Boolean,
    override val weight: Long,
    @SerialName("text") public val text: String = "",
) : Identifiable {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        dividerAfter: Boolean,
        weight: Long,
        text: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) == 0) throw MissingFieldException("dividerAfter") else dividerAfter,
        if ((seen1 and 2) == 0) throw MissingFieldException("weight") else weight,
        if ((seen1 and 4) != 0) text!! else ""
    )

    public override fun toString(): String =
        "GeneratedOrderCreationPrompt(dividerAfter=$dividerAfter, weight=$weight, text=$text)"

    companion object {
        @JvmStatic
        fun writeSelf(self: OrderCreationPrompt, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeBooleanElement(serialDesc, 0, self.dividerAfter)
            output.encodeLongElement(serialDesc, 1, self.weight)
            if ((self.text != "") || output.shouldEncodeElementDefault(serialDesc, 2)) output.encodeStringElement(serialDesc, 2, self.text)
        }
    }
}
