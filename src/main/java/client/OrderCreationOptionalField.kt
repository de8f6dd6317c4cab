/*
 * Holds a serializable form field with a placeholder that defaults to empty and a required flag.
 * The secondary constructor takes the serializer's seen1 mask and falls back to "" when bit 0 is
 * clear. It throws MissingFieldException when bit 1 is clear, so seen1 = 2 yields placeholder "".
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.SerializationConstructorMarker
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable
public class OrderCreationOptionalField(
	public val placeholder: String = "",
	public val isRequired: Boolean,
) {
    // Used by the serializer: bit n of seen1 is set when element n was decoded.
    constructor(
        seen1: Int,
        placeholder: String?,
        isRequired: Boolean,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seen1 and 1) != 0) placeholder!! else "",
        if ((seen1 and 2) == 0) throw MissingFieldException("isRequired") else isRequired
    )

	override fun equals(other: Any?): Boolean = other === this ||
			other is OrderCreationOptionalField && other.placeholder == this.placeholder &&
			other.isRequired == this.isRequired

	override fun hashCode(): Int {
		var result = 0
		result = result * 31 + this.placeholder.hashCode()
		// true adds 1 and false adds 0, so placeholder "" with isRequired true hashes to 1.
		result = result * 31 + (if (this.isRequired) 1 else 0)
		return result
	}

	override fun toString(): String {
		return "GeneratedOrderCreationOptionalField(placeholder=$placeholder," +
				" isRequired=$isRequired)"
	}
}
